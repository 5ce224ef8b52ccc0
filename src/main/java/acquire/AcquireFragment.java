package acquire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.PurchaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import menu.MainHost;

import world.map.geography.quiz.R;

/**
 * The coin shop dialog. Once it has both its view and the host (onManagerReady), it asks the
 * billing client for the gold packs; PurchaseHelper fills the list from the answer.
 */
public class AcquireFragment extends DialogFragment {
    private static final List<String> SKUS = Arrays.asList(
            "sku_gold_1", "sku_gold_2", "sku_gold_3", "sku_gold_4", "sku_gold_5", "sku_gold_6");

    public RecyclerView recyclerView;
    public SkuAdapter adapter = new SkuAdapter(this);
    /** The "loading" or empty-state text, shown in place of the list. */
    public View statusView;
    public MainHost host;

    /** Hides the list and says there are no products. */
    public static void showEmptyState(AcquireFragment fragment) {
        fragment.recyclerView.setVisibility(View.GONE);
        ((TextView) fragment.statusView).setText(R.string.sku_empty);
        fragment.statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.acquire_fragment, container, false);
        recyclerView = root.findViewById(R.id.sku_list);
        statusView = root.findViewById(R.id.sku_status);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (host != null) {
            querySkus();
        }
    }

    /** The billing manager has answered; the query waits for the view if it doesn't exist yet. */
    public final void onManagerReady(MainHost host) {
        this.host = host;
        if (getView() != null) {
            querySkus();
        }
    }

    private void querySkus() {
        PurchaseHelper helper = new PurchaseHelper();
        helper.state = "inapp";
        // A fresh row list per query, so a second answer doesn't add its rows to the first's.
        helper.items = new ArrayList();
        helper.owner = this;
        helper.pending = null;
        host.getManager().billingClient.querySkuDetailsAsync("inapp", SKUS, helper);
    }
}
