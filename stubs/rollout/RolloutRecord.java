/*
 * No equals or hashCode, so records compare by identity.
 */
package rollout;

/** Stand-in for Crashlytics' RolloutAssignment: a value class. */
public final class RolloutRecord {
    public final RolloutVariant rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final Long templateVersion;

    public RolloutRecord(RolloutVariant rolloutVariant, String parameterKey, String parameterValue, Long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }
}
