package dialogs;

import android.content.DialogInterface;

/**
 * Does nothing on show, so the dialog displays unchanged.
 */
public final class NoOpShowListener
        implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialog) {
        // no-op: default dialog shows unchanged
    }
}
