package constraints;

/** Stand-in for constraint-layout's Helper interface. */
public interface ConstraintHelper {
    void updateConstraints();
}
