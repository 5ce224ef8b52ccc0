package billing;

import java.util.List;

/** Stand-in for Play Billing's PurchasesResponseListener. */
public interface n_2 {
    void a(BillingResult result, List purchases);
}
