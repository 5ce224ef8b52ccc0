package k4;

import android.os.RemoteException;

/** Stand-in for the ad SDK's remote interstitial handle (in-process here). */
public final class i0_2 {
    /** The registered full-screen content callback. */
    public r_2 a;

    /** setFullScreenContentCallback */
    public void H1(r_2 callback) throws RemoteException {
        a = callback;
    }
}
