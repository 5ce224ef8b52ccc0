package ads;

import android.content.Context;

/** Stand-in for the ads SDK's request context: the app context and the SDK version info. */
public final class AdRequestContext {
    public final Context context;
    public final VersionInfo versionInfo;

    public AdRequestContext(Context context, String version) {
        this.context = context;
        this.versionInfo = new VersionInfo(version);
    }

    public static final class VersionInfo {
        public final String version;

        public VersionInfo(String version) {
            this.version = version;
        }
    }
}
