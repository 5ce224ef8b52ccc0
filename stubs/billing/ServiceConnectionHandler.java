package billing;

/** Stand-in for the billing client's service connection: hands the setup result to the listener. */
public final class ServiceConnectionHandler {
    public final BillingClientImpl billingClient;
    public final BillingClientStateListener listener;

    public ServiceConnectionHandler(BillingClientImpl billingClient, BillingClientStateListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }

    /** Posts the result to the main looper; dropped if the client has been closed by then. */
    public final void deliverResult(BillingResult result) {
        billingClient.mainHandler.post(() -> {
            if (billingClient.connectionState != 3) {
                listener.onBillingSetupFinished(result);
            }
        });
    }
}
