package ads;

import common.AdUtil;

/** Stand-in for the ads SDK's service registry. */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final AdUtil util = new AdUtil();
}
