package snackbars;

import java.lang.ref.WeakReference;

/** Stand-in for Material's SnackbarManager.SnackbarRecord. */
public final class StandInSnackbarRecord {
    /** callback */
    public final WeakReference<StandInSnackbarCallback> a;
    /** duration: timeout in ms, or a Snackbar.LENGTH_* value. */
    public int b;

    public StandInSnackbarRecord(int duration, StandInSnackbarCallback callback) {
        a = new WeakReference<>(callback);
        b = duration;
    }
}
