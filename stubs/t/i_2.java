package t;

/** Stand-in for constraint-layout's SolverVariable (no solver here): a typed value that resets. */
public final class i_2 {
    /** 1 = UNRESTRICTED */
    public final int type;
    public float computedValue;

    public i_2(int type) {
        this.type = type;
    }

    /** reset */
    public void c() {
        computedValue = 0;
    }
}
