package common;

/** Stand-in for Play Billing's ConsumeParams: payload is the purchase token. */
public final class QueryRequest {
    public final String payload;

    public QueryRequest(String payload) {
        this.payload = payload;
    }
}
