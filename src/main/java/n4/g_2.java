package n4;

import android.content.DialogInterface;

import dialogs.OutOfLivesDialog;

/** Kind 4: the "Full of lives" alert's button closes the alert and the out-of-lives dialog. */
public final class g_2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final OutOfLivesDialog dialog;

    public g_2(int kind, OutOfLivesDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface alert, int which) {
        alert.dismiss();
        dialog.dismiss();
    }
}
