package d2;

import androidx.work.ListenableWorker;

/** Adapter: OneTimeWorkRequest.Builder. */
public final class t_2 extends b0_2 {
    public t_2(Class<? extends ListenableWorker> worker) {
        super(worker);
    }
}
