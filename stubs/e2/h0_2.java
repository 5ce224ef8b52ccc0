package e2;

import constraints.ConstraintAnchor;
import constraints.ConstraintWidget;
import constraints.WidgetGroup;

import java.util.ArrayList;

import w.o_2;

/** Stand-in for constraint-layout's Grouping: the dependency search. */
public final class h0_2 {
    /**
     * findDependents: puts group in groups and w in group, then searches whatever depends on w's
     * anchors on that axis (0 = left/right, 1 = top/bottom). A widget already in group stops there.
     */
    public static void h(ConstraintWidget w, int orientation, ArrayList groups, o_2 group) {
        if (!groups.contains(group)) {
            groups.add(group);
        }
        if (group.a.contains(w)) {
            return;
        }
        group.a.add(w);
        if (w instanceof WidgetGroup) {
            ((WidgetGroup) w).addChildrenToSolver(orientation, group, groups);
        }
        ConstraintAnchor start = orientation == 0 ? w.I : w.J;
        ConstraintAnchor end = orientation == 0 ? w.K : w.L;
        start.updateDependents(orientation, group, groups);
        end.updateDependents(orientation, group, groups);
    }
}
