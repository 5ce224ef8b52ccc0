package snackbars;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Material's (package-private) SnackbarManager: shows the next record via its callback. */
public final class StandInSnackbarManager {
    private static StandInSnackbarManager instance;
    /** lock */
    public final Object a = new Object();
    /** handler */
    public final Handler b = new Handler(Looper.getMainLooper());
    /** currentSnackbar and nextSnackbar. */
    public StandInSnackbarRecord c;
    public StandInSnackbarRecord d;

    public static synchronized StandInSnackbarManager getInstance() {
        if (instance == null) {
            instance = new StandInSnackbarManager();
        }
        return instance;
    }

    /** isCurrentSnackbarLocked */
    public boolean c(StandInSnackbarCallback callback) {
        return c != null && callback != null && c.a.get() == callback;
    }

    /** scheduleTimeoutLocked: nothing to do, the real Snackbar times itself. */
    public void f(StandInSnackbarRecord record) {
    }

    /** cancelSnackbarLocked: false, so the next shows at once (the real manager dismisses the old). */
    public boolean a(StandInSnackbarRecord record, int event) {
        return false;
    }

    /** showNextSnackbarLocked */
    public void g() {
        if (d != null) {
            c = d;
            d = null;
            StandInSnackbarCallback callback = c.a.get();
            if (callback != null) {
                callback.show();
            } else {
                c = null;
            }
        }
    }
}
