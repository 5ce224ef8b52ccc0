package constraints;

/** Stand-in for constraint-layout's ConstraintWidget: the fields the anchor copy reads. */
public class ConstraintWidget {
    /** visibility; 8 = GONE */
    public int g0;
    /** debug name */
    public String h0;
    /** has a baseline */
    public boolean E;
    /** left, top, right, bottom */
    public final ConstraintAnchor I = new ConstraintAnchor(this, 2);
    public final ConstraintAnchor J = new ConstraintAnchor(this, 3);
    public final ConstraintAnchor K = new ConstraintAnchor(this, 4);
    public final ConstraintAnchor L = new ConstraintAnchor(this, 5);
}
