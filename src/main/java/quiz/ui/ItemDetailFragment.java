/*
 * Fragment for the two-pane detail container. onCreate looks up a ContentItem by the item_id
 * argument in ContentItems.itemsById and sets it as the host toolbar's title, and onCreateView
 * then fills the item_detail text from that item.
 */
package quiz.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import quiz.content.ContentItem;
import quiz.content.ContentItems;

import world.map.geography.quiz.R;

/**
 * A fragment showing the details of a single content item; it is placed
 * in the item list's detail container.
 */
public class ItemDetailFragment extends androidx.fragment.app.Fragment {

    public ContentItem mItem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is used without a null check, so arguments must be set before the
        // fragment is created. Without an item_id key, mItem stays null.
        if (getArguments().containsKey("item_id")) {
            mItem = (ContentItem) ContentItems.itemsById.get(getArguments().getString("item_id"));

            CollapsingToolbarLayout appBarLayout = (CollapsingToolbarLayout) getActivity().findViewById(
                    R.id.toolbar_layout);
            // The toolbar layout may be absent from the host layout; in that case only the title
            // step is skipped.
            if (appBarLayout != null) {
                appBarLayout.setTitle(mItem.title);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_detail, container, false);

        if (mItem != null) {
            ((TextView) rootView.findViewById(R.id.item_detail)).setText(mItem.details);
        }

        return rootView;
    }
}
