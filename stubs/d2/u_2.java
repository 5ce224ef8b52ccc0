package d2;

import androidx.work.OneTimeWorkRequest;

/** Adapter: wraps a real OneTimeWorkRequest. */
public final class u_2 {
    public final OneTimeWorkRequest request;

    public u_2(OneTimeWorkRequest request) {
        this.request = request;
    }
}
