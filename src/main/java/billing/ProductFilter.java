/*
 * A Predicate over ProductDetailsParams where kind picks a branch, but every branch returns false,
 * so the filter rejects every element.
 */
package billing;

import com.google.android.gms.internal.play_billing.q1_2;

import java.util.function.Predicate;

public final class ProductFilter implements Predicate {
    public final int kind;

    public ProductFilter(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The cast runs before false is returned, so a non-ProductDetailsParams argument throws
        // ClassCastException, while null passes the cast and yields false.
        switch (this.kind) {
            case 0:
                ProductDetailsParams product = (ProductDetailsParams) obj;
                return false;
            case 1:
                ProductDetailsParams product2 = (ProductDetailsParams) obj;
                int ignored = q1_2.a;
                return false;
            default:
                ProductDetailsParams product3 = (ProductDetailsParams) obj;
                int ignored2 = q1_2.a;
                return false;
        }
    }
}
