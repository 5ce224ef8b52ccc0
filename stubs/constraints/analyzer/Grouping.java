package constraints.analyzer;

import constraints.ConstraintAnchor;
import constraints.ConstraintWidget;
import constraints.WidgetGroup;

import java.util.ArrayList;

/** Stand-in for constraint-layout's Grouping: the dependency search. */
public final class Grouping {
    /**
     * Puts group in groups and w in group, then searches whatever depends on w's anchors on that
     * axis (0 = left/right, 1 = top/bottom). A widget already in group stops there.
     */
    public static void findDependents(ConstraintWidget w, int orientation, ArrayList groups, DependencyGroup group) {
        if (!groups.contains(group)) {
            groups.add(group);
        }
        if (group.widgets.contains(w)) {
            return;
        }
        group.widgets.add(w);
        if (w instanceof WidgetGroup) {
            ((WidgetGroup) w).addChildrenToSolver(orientation, group, groups);
        }
        ConstraintAnchor start = orientation == 0 ? w.mLeft : w.mTop;
        ConstraintAnchor end = orientation == 0 ? w.mRight : w.mBottom;
        start.updateDependents(orientation, group, groups);
        end.updateDependents(orientation, group, groups);
    }
}
