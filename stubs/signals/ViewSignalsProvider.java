package signals;

import java.io.IOException;

/** Stand-in for the ads SDK's view-signals source; supplied by the caller. */
public interface ViewSignalsProvider {
    Object getViewSignals() throws IOException;
}
