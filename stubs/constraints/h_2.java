package constraints;

/** Stand-in for constraint-layout's Guideline: a widget anchors treat apart. */
public class h_2 extends ConstraintWidget {
}
