package s6;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/** Stand-in for Material's SnackbarManager.Callback of one l_2. */
public final class g_2 {
    public final l_2 snackbar;

    public g_2(l_2 snackbar) {
        this.snackbar = snackbar;
    }

    /** show: the real Snackbar with the content's message and duration; it times and queues itself. */
    public void show() {
        CharSequence message = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().getText();
        Snackbar.make(snackbar.parent, message, snackbar.k).show();
    }
}
