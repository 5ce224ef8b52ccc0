/*
 * Saves the sound switch state in the main menu's preferences under is_sound_on, true when the
 * switch is checked.
 */
package quiz.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import world.map.geography.quiz.MainMenuActivity;

public final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final MainMenuActivity activity;

    public SoundToggleListener(MainMenuActivity mainMenuActivity) {
        this.activity = mainMenuActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so a read right after sees the new value.
        if (isChecked) {
            ((SharedPreferences) activity.prefs.sharedPreferences).edit().putBoolean("is_sound_on", true).apply();
        } else {
            ((SharedPreferences) activity.prefs.sharedPreferences).edit().putBoolean("is_sound_on", false).apply();
        }
    }
}
