package billing;

/** Stand-in for Play Billing's BillingResult.Builder: field a is the response code, a() builds. */
public final class g_2 {
    public int a;

    public final BillingResult a() {
        return BillingResults.of(a);
    }
}
