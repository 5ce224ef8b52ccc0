package i4;

/** Stand-in for the ad SDK's OnInitializationCompleteListener. */
public interface b_2 {
    /** onInitializationComplete; does nothing unless overridden. */
    default void a() {
    }
}
