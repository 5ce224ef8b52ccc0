/*
 * Forwards each BillingResult it receives, together with the payload of the QueryRequest captured
 * at construction, to the owner's j method.
 */
package billing;

import com.google.android.material.datepicker.j_2;

import java.util.function.Consumer;

import common.QueryRequest;

public final class DetailsConsumer implements Consumer {
    public final j_2 owner;
    public final QueryRequest params;

    public DetailsConsumer(QueryRequest component, j_2 component2) {
        this.owner = component2;
        this.params = component;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        this.owner.j((BillingResult) obj, this.params.payload);
    }
}
