package snackbars;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/** Stand-in for Material's SnackbarManager.Callback of one StandInSnackbar. */
public final class StandInSnackbarCallback {
    public final StandInSnackbar snackbar;

    public StandInSnackbarCallback(StandInSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** show: the real Snackbar with the content's message and duration; it times and queues itself. */
    public void show() {
        CharSequence message = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().getText();
        Snackbar.make(snackbar.parent, message, snackbar.duration).show();
    }
}
