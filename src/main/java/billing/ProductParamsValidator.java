/*
 * Throws IllegalArgumentException for a null argument and otherwise returns without effect once
 * the cast succeeds.
 */
package billing;

import java.util.function.Consumer;

public final class ProductParamsValidator implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        if (((ProductDetailsParams) obj) == null) {
            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
        }
    }
}
