package constraints;

import androidx.constraintlayout.solver.SolverVariable;

import com.google.android.material.datepicker.f_2;

import constraints.analyzer.DependencyGroup;
import constraints.analyzer.Grouping;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import util.EnumOrdinals;

/**
 * Defines one of the connectable anchor for a constraint
 *
 */
public final class ConstraintAnchor {
    public int margin;
    public boolean hasMargin;
    public ConstraintAnchor target;

    public SolverVariable solverVariable;
    /**
     * Integer.MIN_VALUE means no gone margin is set.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public int connectionMargin = 0;
    public final ConstraintWidget owner;
    public final int type;
    /**
     * Anchors whose target is this one. The set is null rather than empty when there are none.
     */
    public HashSet dependents = null;

    public ConstraintAnchor(ConstraintWidget owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Uses no gone margin and requires isValidConnection to pass.
     */
    public final void connect(ConstraintAnchor toAnchor, int margin) {
        connectWithMargins(toAnchor, margin, Integer.MIN_VALUE, false);
    }

    /**
     * A null toAnchor resets this anchor and still returns true. Otherwise the link is made only
     * when forced or valid, and this anchor is registered in the target's dependents.
     */
    public final boolean connectWithMargins(ConstraintAnchor toAnchor, int margin, int goneMargin, boolean forceConnection) {
        if (toAnchor == null) {
            reset();
            return true;
        } else if (forceConnection || isValidConnection(toAnchor)) {
            target = toAnchor;

            if (target.dependents == null) {
                target.dependents = new HashSet<>();
            }
            HashSet hashSet = target.dependents;
            if (hashSet != null) {
                hashSet.add(this);
            }
            connectionMargin = margin;
            this.goneMargin = goneMargin;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes the owner of every anchor depending on this one to the dependency search.
     *
     * @param pass        the pass handed on to the search
     * @param widgetGroup the group handed on to the search
     * @param list        the list handed on to the search
     */
    public final void updateDependents(int pass, DependencyGroup widgetGroup, ArrayList list) {
        HashSet hashSet = dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                Grouping.findDependents(((ConstraintAnchor) it.next()).owner, pass, list, widgetGroup);
            }
        }
    }

    /**
     * Returns 0 until setMargin is called. reset() clears it again.
     */
    public final int getMargin() {
        if (!hasMargin) {
            return 0;
        }
        return margin;
    }

    /**
     * Return the true margin used by this anchor
     * If the owner's visibility is GONE, return zero
     * If there is no gone margin defined, return the normal margin
     * If the target is GONE, return the gone margin
     * @return the margin used by the solver
     */
    public final int getResolvedMargin() {
        if (owner.mVisibility == ConstraintWidget.GONE) {
            return 0;
        }
        // Example: with goneMargin 16 and connectionMargin 8, a GONE target gives 16 and a visible
        // one gives 8.
        int localGoneMargin = goneMargin;
        if (localGoneMargin != Integer.MIN_VALUE) {
            ConstraintAnchor anchor = target;
            if (anchor != null && anchor.owner.mVisibility == ConstraintWidget.GONE) {
                return localGoneMargin;
            }
        }
        return connectionMargin;
    }

    /**
     * Returns the owner's anchor paired with this anchor's type, or null if there is none.
     */
    public final ConstraintAnchor getSideAnchor() {
        int type = this.type;
        // Categories 0 and 5 to 8 have no paired side anchor, so this returns null for them.
        int side = EnumOrdinals.ordinal(type);
        ConstraintWidget widget = this.owner;

        switch (side) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;

            case 1:
                return widget.mRight;

            case 2:
                return widget.mBottom;

            case 3:
                return widget.mLeft;

            case 4:
                return widget.mTop;

            default:
                throw new AssertionError(f_2.x(type));
        }
    }

    /**
     * True when any dependent's side anchor is connected. Each dependent must be of category 1 to
     * 4, because a null side anchor throws NullPointerException here.
     */
    public final boolean hasFinalDependents() {
        HashSet hashSet = dependents;
        if (hashSet == null) {
            return false;
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            if (((ConstraintAnchor) it.next()).getSideAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        if (target != null) {
            return true;
        }
        return false;
    }

    public final boolean isValidConnection(ConstraintAnchor anchor) {
        boolean z;
        boolean z2;
        boolean z3 = false;
        if (anchor == null) {
            return false;
        }
        int type = this.type;
        ConstraintWidget widget = anchor.owner;
        int anchorType = anchor.type;

        // Matching types always connect, except type 6, which needs a baseline on both owners.
        if (anchorType == type) {
            if (type != 6 || (widget.hasBaseline && owner.hasBaseline)) {
                return true;
            }
            return false;
        }
        // Categories 1 and 3 accept types 2 or 4, plus 8 when the target's owner is a Guideline.
        // Categories 2 and 4 accept 3 or 5, plus 9 for a Guideline. Category 5 rejects 2 and 4, and
        // category 6 rejects 6, 8 and 9.
        switch (EnumOrdinals.ordinal(type)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                if (anchorType == 2 || anchorType == 4) {
                    z = true;
                } else {
                    z = false;
                }
                if (!(widget instanceof Guideline)) {
                    return z;
                }
                if (z || anchorType == 8) {
                    z3 = true;
                }
                return z3;
            case 2:
            case 4:
                if (anchorType == 3 || anchorType == 5) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (!(widget instanceof Guideline)) {
                    return z2;
                }
                if (z2 || anchorType == 9) {
                    z3 = true;
                }
                return z3;
            case 5:
                if (anchorType == 2 || anchorType == 4) {
                    return false;
                }
                return true;
            case 6:
                if (anchorType == 6 || anchorType == 8 || anchorType == 9) {
                    return false;
                }
                return true;
            default:
                throw new AssertionError(f_2.x(type));
        }
    }

    public final void reset() {
        HashSet targetDependents;
        ConstraintAnchor currentTarget = target;
        // Leaves the old target's dependents, and drops that set to null once it is empty.
        if (!(currentTarget == null || (targetDependents = currentTarget.dependents) == null)) {
            targetDependents.remove(this);
            if (target.dependents.size() == 0) {
                target.dependents = null;
            }
        }
        // Only this side's set is dropped. Anchors that target this one keep their target.
        dependents = null;
        target = null;
        connectionMargin = 0;
        goneMargin = Integer.MIN_VALUE;
        hasMargin = false;
        margin = 0;
    }

    /**
     * An existing variable is reused through reset() instead of being replaced.
     */
    public final void ensureSolverVariable() {
        SolverVariable variable = solverVariable;
        if (variable == null) {
            solverVariable = new SolverVariable(SolverVariable.Type.UNRESTRICTED, null);
        } else {
            variable.reset();
        }
    }

    public final void setMargin(int margin) {
        this.margin = margin;
        hasMargin = true;
    }

    @Override
    public final String toString() {
        return owner.mDebugName + ":" + f_2.x(type);
    }
}
