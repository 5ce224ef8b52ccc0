package constraints;

import e2.h0_2;

import java.util.ArrayList;

import w.o_2;

public abstract class WidgetGroup extends ConstraintWidget implements ConstraintHelper {
    /**
     * Starts with room for 4. Only the first childCount slots are valid.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    @Override // constraints.ConstraintHelper
    public void a() {}

    /**
     * Every child joins the group, without duplicates, before any child is searched, so the search
     * already sees the full group.
     */
    public final void addChildrenToSolver(int pass, o_2 widgetGroup, ArrayList list) {
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget constraintWidget = children[i];

            ArrayList groupWidgets = widgetGroup.a;
            if (!groupWidgets.contains(constraintWidget)) {
                groupWidgets.add(constraintWidget);
            }
        }
        for (int i2 = 0; i2 < childCount; i2++) {
            h0_2.h(children[i2], pass, list, widgetGroup);
        }
    }
}
