/*
 * Writes each observed value into OutOfLivesDialog's coins text. Because of the string
 * concatenation, a null value shows as "null".
 */
package dialogs;

import androidx.lifecycle.Observer;

/** Shows the coins count on OutOfLivesDialog. */
public final class CoinsObserver implements Observer {
    public final int kind;
    public final OutOfLivesDialog dialog;

    public CoinsObserver(int kind, OutOfLivesDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object value) {
        dialog.coinsText.setText("" + value);
    }
}
