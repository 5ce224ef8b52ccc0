package s6;

import java.lang.ref.WeakReference;

/** Stand-in for Material's SnackbarManager.SnackbarRecord. */
public final class m_2 {
    public final WeakReference<g_2> a;
    /** Timeout in ms, or a Snackbar.LENGTH_* value. */
    public int b;

    public m_2(int duration, g_2 callback) {
        a = new WeakReference<>(callback);
        b = duration;
    }
}
