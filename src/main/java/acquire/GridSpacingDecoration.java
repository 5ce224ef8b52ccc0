/*
 * Sets the top gap of each shop-list row from the adapter's rows, so headers and products are
 * spaced apart differently. RecyclerView calls getItemOffsets for every child while laying out,
 * and the offset is worked out from that child's adapter position.
 */
package acquire;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import rows.SkuRow;

/** Spacing of the shop list: headerGap above each header row, rowGap above every other row but the first. */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final SkuAdapter adapter;
    public final int headerGap;
    public final int rowGap;

    public GridSpacingDecoration(SkuAdapter adapter, int headerGap, int rowGap) {
        this.adapter = adapter;
        this.headerGap = headerGap;
        this.rowGap = rowGap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed or is not yet bound has no adapter position, so its offsets
        // are left as they are.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        SkuRow row = (SkuRow) adapter.items.get(position);
        // A header at position 0 still gets headerGap. A product at position 0 gets 0, and a
        // product at position 3 gets rowGap.
        outRect.top = row.viewType == 0 ? headerGap : position > 0 ? rowGap : 0;
    }
}
