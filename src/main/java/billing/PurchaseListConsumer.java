/*
 * Adapts a BillingResult consumer to one of two listener types, chosen by kind, with target cast
 * to the type that kind expects.
 */
package billing;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class PurchaseListConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public PurchaseListConsumer(int tag, Object obj) {
        this.kind = tag;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            // The SkuDetailsResponseListener always receives a fresh empty list along with the
            // result.
            case 0:
                {
                    BillingResult result = (BillingResult) obj;
                    ((SkuDetailsResponseListener) this.target).onSkuDetailsResponse(result, new ArrayList());
                    return;
                }
            // Any kind other than 0 passes the result to a BillingResultHandler.
            default:
                ((BillingResultHandler) this.target).handleResult((BillingResult) obj);
                return;
        }
    }
}
