package i7;

import n4.e0_2;

/** Stand-in for Play Billing's QueryPurchasesParams. */
public final class d_2 {
    public final String productType;

    public d_2(e0_2 builder) {
        this.productType = builder.u;
    }
}
