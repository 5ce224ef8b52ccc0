package app.billing;

/** Stand-in for androidx.core Preconditions.checkArgument, with (message, condition) order. */
public final class Checks {
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
