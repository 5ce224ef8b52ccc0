package r5;

import androidx.lifecycle.Observer;

import dialogs.OutOfLivesDialog;

/** Kind 14: shows the coins count on OutOfLivesDialog. */
public final class v5_2 implements Observer {
    public final int kind;
    public final OutOfLivesDialog dialog;

    public v5_2(int kind, OutOfLivesDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object value) {
        dialog.coinsText.setText("" + value);
    }
}
