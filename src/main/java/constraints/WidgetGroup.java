/*
 * A constraint helper whose children fill the first childCount slots of an array.
 * addChildrenToSolver adds each child once to the group's widget list and then starts the
 * dependency search from every child.
 */
package constraints;

import constraints.analyzer.DependencyGroup;
import constraints.analyzer.Grouping;

import java.util.ArrayList;

public abstract class WidgetGroup extends ConstraintWidget implements ConstraintHelper {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    /**
     * Bounds both loops; slots past it are ignored.
     */
    public int childCount = 0;

    /**
     * Deliberately empty; the group adds no constraints of its own.
     */
    @Override // constraints.ConstraintHelper
    public void updateConstraints() {}

    public final void addChildrenToSolver(int pass, DependencyGroup widgetGroup, ArrayList list) {
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget constraintWidget = children[i];

            ArrayList groupWidgets = widgetGroup.widgets;
            if (!groupWidgets.contains(constraintWidget)) {
                groupWidgets.add(constraintWidget);
            }
        }
        // The search starts only after every child is in widgetGroup.widgets.
        for (int i2 = 0; i2 < childCount; i2++) {
            Grouping.findDependents(children[i2], pass, list, widgetGroup);
        }
    }
}
