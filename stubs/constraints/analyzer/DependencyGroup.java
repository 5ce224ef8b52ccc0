package constraints.analyzer;

import java.util.ArrayList;

/** Stand-in for constraint-layout's WidgetGroup: the widgets a dependency search gathered. */
public class DependencyGroup {
    public final ArrayList widgets = new ArrayList();
}
