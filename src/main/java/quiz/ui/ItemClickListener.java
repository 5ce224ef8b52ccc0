/*
 * Handles taps on level rows. The LevelItem comes from the view tag that LevelListAdapter sets
 * while binding, and twoPane, activity and listActivity are read from the adapter at click time.
 */
package quiz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import quiz.model.LevelItem;

import world.map.geography.quiz.EuropeQuizActivity;
import world.map.geography.quiz.R;

/**
 * Opens the tapped level: in two-pane mode a detail fragment fills the detail container, otherwise
 * a quiz activity starts and the list activity finishes.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final LevelListAdapter adapter;

    public ItemClickListener(LevelListAdapter adapterp) {
        this.adapter = adapterp;
    }

    @Override
    public void onClick(View view) {
        LevelItem item = (LevelItem) view.getTag();
        boolean twoPane = this.adapter.twoPane;
        Activity activity = this.adapter.activity;
        if (twoPane) {
            // The arguments bundle is empty, so ItemDetailFragment finds no item_id and leaves
            // mItem null.
            Bundle bundle = new Bundle();
            Fragment detailFragment = new ItemDetailFragment();
            detailFragment.setArguments(bundle);
            FragmentManager fragmentManager = adapter.listActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.item_detail_container, detailFragment, null);
            transaction.commit();
        } else {
            int region = item.region;
            Context context = view.getContext();
            Intent intent1 = new Intent(context, EuropeQuizActivity.class);
            // Region and difficulty travel as the strings that f_2.e and f_2.b return, not as the
            // raw ints.
            intent1.putExtra("KEY_REGION", com.google.android.material.datepicker.f_2.e(region));
            intent1.putExtra("KEY_DIFFICULTY", com.google.android.material.datepicker.f_2.b(item.difficulty));
            // Game mode is passed on from the list activity's own intent, with 0 when the extra is
            // absent.
            intent1.putExtra("KEY_GAME_MODE", activity.getIntent().getIntExtra("KEY_GAME_MODE", 0));
            intent1.putExtra("KEY_IS_ELIMINATION_MODE", item.elimination);
            context.startActivity(intent1);
            // Finishing after the start takes the list activity off the back stack, so Back from
            // the quiz does not return to it.
            activity.finish();
        }
    }
}
