package d2;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import java.util.concurrent.TimeUnit;

/** Adapter: WorkRequest.Builder; b holds the initial delay, a() builds the real one-time request. */
public abstract class b0_2 {
    public final Class<? extends ListenableWorker> worker;
    public final Spec b = new Spec();

    protected b0_2(Class<? extends ListenableWorker> worker) {
        this.worker = worker;
    }

    public u_2 a() {
        return new u_2(new OneTimeWorkRequest.Builder(worker)
                .setInitialDelay(b.g, TimeUnit.MILLISECONDS).build());
    }

    /** The work spec. */
    public static final class Spec {
        /** initial delay, ms */
        public long g;
    }
}
