package s6;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Material's (package-private) SnackbarManager: shows the next record via its callback. */
public final class n_2 {
    private static n_2 instance;
    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper());
    /** Current and next record. */
    public m_2 c;
    public m_2 d;

    /** getInstance */
    public static synchronized n_2 b() {
        if (instance == null) {
            instance = new n_2();
        }
        return instance;
    }

    /** isCurrentSnackbarLocked */
    public boolean c(g_2 callback) {
        return c != null && callback != null && c.a.get() == callback;
    }

    /** scheduleTimeoutLocked: nothing to do, the real Snackbar times itself. */
    public void f(m_2 record) {
    }

    /** cancelSnackbarLocked: false, so the next shows at once (the real manager dismisses the old). */
    public boolean a(m_2 record, int event) {
        return false;
    }

    /** showNextSnackbarLocked */
    public void g() {
        if (d != null) {
            c = d;
            d = null;
            g_2 callback = c.a.get();
            if (callback != null) {
                callback.show();
            } else {
                c = null;
            }
        }
    }
}
