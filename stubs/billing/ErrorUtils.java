package billing;

/** Stand-in for the billing library's error helper: the text of an exception for failure logs. */
public final class ErrorUtils {
    /** Read by BillingCheckTask, unused. */
    public static int code;

    public static String describe(Exception e) {
        return e.getClass().getSimpleName() + ": " + e.getMessage();
    }
}
