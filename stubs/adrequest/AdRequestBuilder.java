package adrequest;

/** Stand-in for the ad SDK's AdRequest.Builder. */
public final class AdRequestBuilder {
    /** kind: the tag of the merged class the app's builder came from; unused. */
    public AdRequestBuilder(int kind) {
    }
}
