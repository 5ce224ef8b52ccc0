/*
 * Holds the four views of one level row, looked up once from the item_list_content layout so that
 * each bind in LevelListAdapter reuses them. A view id missing from the layout leaves its field
 * null.
 */
package quiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import world.map.geography.quiz.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView contentView;
    public final ImageView imageView;
    public final ImageView lockView;
    public final TextView titleView;

    public ItemViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.id_text);
        this.contentView =(TextView) view.findViewById(R.id.content);
        this.imageView = (ImageView) view.findViewById(R.id.imageViewItem);
        this.lockView = (ImageView) view.findViewById(R.id.imageViewLock);
    }
}
