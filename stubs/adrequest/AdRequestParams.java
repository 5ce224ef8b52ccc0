package adrequest;

/** Stand-in for the ad SDK's AdRequest (built from its builder). */
public final class AdRequestParams {
    public final AdRequestBuilder builder;

    public AdRequestParams(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
