/*
 * Shows a launcher screen whose buttons each start an activity chosen by view id. button1 starts
 * this activity again, button2 the base quiz, button3 WorldQuizActivity, button4
 * EuropeQuizActivity, and any other id ExploreActivity. The Intents carry no extras, so the quiz
 * screens use their defaults.
 */
package world.map.geography.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MMSActivity extends AppCompatActivity {

    public void onButtonsClicked(View view) {
        Class activityClass;
        switch (view.getId()) {

            case R.id.button1:
                activityClass = MMSActivity.class;
                break;
            case R.id.button2:
                activityClass = BaseActivity.class;
                break;
            case R.id.button3:
                activityClass = WorldQuizActivity.class;
                break;
            case R.id.button4:
                activityClass = EuropeQuizActivity.class;
                break;

            default:
                activityClass = ExploreActivity.class;
                break;
        }

        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mms);


    }


}
