package billing;

/** Stand-in for Play Billing's PendingPurchasesParams: a = one-time products, b = prepaid plans. */
public final class j_2 {
    public boolean a;
    public boolean b;
}
