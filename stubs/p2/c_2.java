package p2;

/** Adapter: WorkManager's task executor. Its jobs only hand work to WorkManager, which runs it on its own thread, so a() runs them at once. */
public final class c_2 {
    public void a(Runnable job) {
        job.run();
    }
}
