package w;

import java.util.ArrayList;

/** Stand-in for constraint-layout's WidgetGroup: the widgets a dependency search gathered. */
public class o_2 {
    public final ArrayList a = new ArrayList();
}
