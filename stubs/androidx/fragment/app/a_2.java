package androidx.fragment.app;

/** Adapter over a real FragmentTransaction, begun on the given manager. */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(h0_2 fm) {
        transaction = fm.manager.beginTransaction();
    }

    /** op 2 replaces, any other op adds; container 0 adds without a view. */
    public void e(int containerId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    public void d(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
