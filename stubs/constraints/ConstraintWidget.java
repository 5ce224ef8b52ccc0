package constraints;

/** Stand-in for constraint-layout's ConstraintWidget: the fields the anchor copy reads. */
public class ConstraintWidget {
    public static final int GONE = 8;

    public int mVisibility;
    public String mDebugName;
    public boolean hasBaseline;
    /**
     * Lacks the real widget's baseline and center anchors.
     */
    public final ConstraintAnchor mLeft = new ConstraintAnchor(this, 2);
    public final ConstraintAnchor mTop = new ConstraintAnchor(this, 3);
    public final ConstraintAnchor mRight = new ConstraintAnchor(this, 4);
    public final ConstraintAnchor mBottom = new ConstraintAnchor(this, 5);
}
