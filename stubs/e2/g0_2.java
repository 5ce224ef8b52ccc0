package e2;

import android.content.Context;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import d2.u_2;
import java.util.ArrayList;
import java.util.List;

/** Adapter over WorkManager. */
public final class g0_2 {
    public final WorkManager manager;
    /** Task executor for work-manager jobs. */
    public final p2.c_2 y = new p2.c_2();

    public g0_2(WorkManager manager) {
        this.manager = manager;
    }

    public static g0_2 m(Context context) {
        return new g0_2(WorkManager.getInstance(context));
    }

    /** enqueue */
    public void k(List<u_2> requests) {
        List<WorkRequest> real = new ArrayList<>();
        for (u_2 request : requests) {
            real.add(request.request);
        }
        manager.enqueue(real);
    }
}
