package rollout;

/** Stand-in for Crashlytics' RolloutAssignment.RolloutVariant: a rollout id and its variant id. */
public final class RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
