/*
 * Writes each observed value into MainMenuActivity's coins text. Because of the string
 * concatenation, a null value shows as "null".
 */
package observers;

import androidx.lifecycle.Observer;

import world.map.geography.quiz.MainMenuActivity;

/** Kind 12: shows the coins count on MainMenuActivity. */
public final class ValueObserver implements Observer {
    public final int kind;
    public final MainMenuActivity activity;

    public ValueObserver(int kind, MainMenuActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.coinsText.setText("" + value);
    }
}
