package j5;

/** Stand-in for the ad SDK's FullScreenContentCallback. */
public abstract class f_2 {
    /** kind: the tag of the merged class the app's callback came from; unused. */
    public f_2(int kind) {
    }

    /** onAdDismissedFullScreenContent */
    public void t() {
    }

    /** onAdShowedFullScreenContent */
    public void u() {
    }
}
