package n2;

import e2.g0_2;

/** Adapter: cancels the unique work of the given name. */
public final class c_2 implements Runnable {
    public final g0_2 workManager;
    public final String name;

    public c_2(g0_2 workManager, String name, boolean allowReschedule) {
        this.workManager = workManager;
        this.name = name;
    }

    @Override
    public void run() {
        workManager.manager.cancelUniqueWork(name);
    }
}
