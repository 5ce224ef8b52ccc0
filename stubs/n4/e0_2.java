package n4;

/** Stand-in for Play Billing's QueryPurchasesParams.Builder: u is the product type. */
public final class e0_2 {
    public String u;
}
