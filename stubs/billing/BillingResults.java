package billing;

/** Stand-in for Play Billing's fixed results, and a result with only a code. */
public final class BillingResults {
    public static final BillingResult SETUP_OK = of(0);
    public static final BillingResult SETUP_FAILED = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult SERVICE_MISSING = new BillingResult(-1, "Service connection is disconnected.");

    public static BillingResult of(int responseCode) {
        return new BillingResult(responseCode, "");
    }
}
