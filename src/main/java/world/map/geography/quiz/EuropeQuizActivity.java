/*
 * Builds the quiz page url from the launching Intent's extras (region, difficulty, game mode and
 * elimination flag) and keeps region and difficulty for level tracking. All fields are set before
 * super.onCreate, because BaseActivity loads url there. A missing mode or elimination extra falls
 * back to 0 or false.
 */
package world.map.geography.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class EuropeQuizActivity extends BaseActivity {

    public final String TAG = "EuropeQuizActivity";


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Intent intent = getIntent();

        // Started without extras, as from MMSActivity, the quiz is Europe at easy.
        String regionString = intent.hasExtra("KEY_REGION") ? intent.getStringExtra("KEY_REGION") : "europe";
        String difficultyString = intent.hasExtra("KEY_DIFFICULTY") ? intent.getStringExtra("KEY_DIFFICULTY") : "easy";
        int gameModeIntValue = intent.getIntExtra("KEY_GAME_MODE", 0);
        boolean isEliminationMode = intent.getBooleanExtra("KEY_IS_ELIMINATION_MODE", false);

        String message = "regionString: " + regionString + " difficultyString: " + difficultyString + " gameModeIntValue: " + gameModeIntValue + " isEliminationMode: " + isEliminationMode;

        Log.d(TAG, message);

        region = regionString;
        difficulty = difficultyString;

        // For example, region "asia", difficulty "medium" and mode 2 give
        // "...index.html?continent=asia&difficulty=medium&gameMode=2&isEliminationMode=false", and
        // BaseActivity then appends the sound flag.
        url = "file:///android_asset/w/index.html?continent=" + regionString + "&difficulty=" + difficultyString + "&gameMode=" + gameModeIntValue + "&isEliminationMode=" + isEliminationMode;

        super.onCreate(savedInstanceState);


    }


}
