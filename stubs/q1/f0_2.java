package q1;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/** Adapter: RecyclerView.Adapter under the names the app overrides. */
public abstract class f0_2 extends RecyclerView.Adapter<e1_2> {
    public final Changes observable = new Changes();

    /** getItemCount */
    public abstract int a();

    /** onBindViewHolder */
    public abstract void d(e1_2 holder, int position);

    /** onCreateViewHolder */
    public abstract e1_2 e(RecyclerView parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(e1_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public e1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e((RecyclerView) parent, viewType);
    }

    /** The adapter's change notice. */
    public final class Changes {
        public void notifyChanged() {
            notifyDataSetChanged();
        }
    }
}
