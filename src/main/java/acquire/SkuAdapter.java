/*
 * Turns a list of SkuRow objects into RecyclerView rows. getItemViewType reads each row's
 * viewType, onCreateViewHolder picks the header or product layout by that value, and
 * onBindViewHolder fills the texts and wires the buy button. The owning AcquireFragment supplies
 * the host, whose billing manager starts the purchase.
 */
package acquire;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import billing2.BillingManager;

import java.util.ArrayList;
import java.util.List;

import rows.SkuRow;

import world.map.geography.quiz.R;

/** The shop list: header rows (viewType 0) and product rows (viewType 1) with a buy button. */
public final class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.RowHolder> {
    public final AcquireFragment owner;
    /**
     * getItemViewType and onBindViewHolder cast every element to SkuRow, so the list must hold
     * only SkuRow objects.
     */
    public List items = new ArrayList();

    public SkuAdapter(AcquireFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((SkuRow) items.get(position)).viewType;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 gets the product layout.
        int layout = viewType == 0 ? R.layout.sku_header : R.layout.sku_row;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        SkuRow row = (SkuRow) items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.sku_title)).setText(row.title);
        // Headers show only a title. Price, description and the buy button are bound only for rows
        // whose viewType is not 0.
        if (row.viewType == 0) {
            return;
        }
        ((TextView) view.findViewById(R.id.sku_price)).setText(row.price);
        ((TextView) view.findViewById(R.id.sku_description)).setText(row.description);
        // The listener reads owner.host when it is clicked, not when it is bound, so it uses
        // whatever host the fragment holds at that moment. Each bind replaces the listener, so a
        // recycled holder buys the row it now shows.
        view.findViewById(R.id.sku_buy).setOnClickListener(button -> {
            BillingManager manager = owner.host.getManager();
            manager.billingClient.launchBillingFlow(owner.requireActivity(), row.details);
        });
    }

    /** A header or product row; its views are looked up at bind time. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View itemView) {
            super(itemView);
        }
    }
}
