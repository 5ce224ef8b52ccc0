package acquire;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import billing2.BillingManager;

import java.util.ArrayList;
import java.util.List;

import q1.e1_2;
import q1.f0_2;

import rows.SkuRow;

import world.map.geography.quiz.R;

/** The shop list: header rows (viewType 0) and product rows (viewType 1) with a buy button. */
public final class SkuAdapter extends f0_2 {
    public final AcquireFragment owner;
    public List items = new ArrayList();

    public SkuAdapter(AcquireFragment owner) {
        this.owner = owner;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((SkuRow) items.get(position)).viewType;
    }

    @Override
    public e1_2 e(RecyclerView parent, int viewType) {
        int layout = viewType == 0 ? R.layout.sku_header : R.layout.sku_row;
        return new e1_2(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void d(e1_2 holder, int position) {
        SkuRow row = (SkuRow) items.get(position);
        View view = holder.a;
        ((TextView) view.findViewById(R.id.sku_title)).setText(row.title);
        if (row.viewType == 0) {
            return;
        }
        ((TextView) view.findViewById(R.id.sku_price)).setText(row.price);
        ((TextView) view.findViewById(R.id.sku_description)).setText(row.description);
        view.findViewById(R.id.sku_buy).setOnClickListener(button -> {
            BillingManager manager = owner.host.getManager();
            manager.billingClient.launchBillingFlow(owner.requireActivity(), row.details);
        });
    }
}
