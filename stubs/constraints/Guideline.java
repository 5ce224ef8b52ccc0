package constraints;

/** Stand-in for constraint-layout's Guideline: a widget anchors treat apart. */
public class Guideline extends ConstraintWidget {
}
