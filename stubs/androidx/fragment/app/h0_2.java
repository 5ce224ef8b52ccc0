package androidx.fragment.app;

/** Adapter over a real FragmentManager. */
public final class h0_2 {
    public final FragmentManager manager;

    public h0_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentByTag */
    public Fragment A(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
