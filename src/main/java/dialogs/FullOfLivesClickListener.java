package dialogs;

import android.content.DialogInterface;

/** The "Full of lives" alert's button closes the alert and the out-of-lives dialog. */
public final class FullOfLivesClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final OutOfLivesDialog dialog;

    public FullOfLivesClickListener(int kind, OutOfLivesDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface alert, int which) {
        alert.dismiss();
        dialog.dismiss();
    }
}
