/*
 * Shows a toolbar titled with the activity label and a RecyclerView filled from
 * ItemRepository.ITEMS through a LevelListAdapter. The adapter receives this activity for both
 * context arguments and false as its flag. GamePreferences is built with 24, as in BaseActivity.
 */
package world.map.geography.quiz;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import lives.GamePreferences;

import quiz.ui.LevelListAdapter;

import quiz.model.ItemRepository;

public class ItemListActivity extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());

        findViewById(R.id.item_detail_container);

        View recyclerView = findViewById(R.id.item_list);

        ((RecyclerView) recyclerView).setAdapter(
                new LevelListAdapter(this, this, ItemRepository.ITEMS,false));

        // This runs after the adapter is created, so preferences is still null while the adapter
        // is being constructed.
        preferences = new GamePreferences(this, 24);
    }

    public GamePreferences preferences;

    public static final int ZERO_INT = 0;
}
