package measurement;

import android.content.Context;

/** Stand-in for the measurement service: the context it runs in. */
public final class MeasurementService {
    public final Context serviceContext;

    public MeasurementService(Context serviceContext) {
        this.serviceContext = serviceContext;
    }
}
