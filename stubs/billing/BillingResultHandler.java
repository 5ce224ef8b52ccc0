package billing;

/** Stand-in for a Play Billing listener that takes one result. */
public interface BillingResultHandler {
    void handleResult(BillingResult result);
}
