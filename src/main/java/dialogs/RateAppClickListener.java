/*
 * Handles the three rate-prompt buttons, choosing the action from the code stored at construction
 * rather than from the which argument Android passes. Code 0 stores DO_NOT_SHOW_AGAIN, code 1 only
 * dismisses, and any other code opens the store page for this package, then stores the flag and
 * dismisses.
 */
package dialogs;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class RateAppClickListener
        implements DialogInterface.OnClickListener {
    public final int which;
    public final RateAppDialog owner;

    public RateAppClickListener(RateAppDialog owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.which) {
            case 0: // "No" - set DO_NOT_SHOW_AGAIN
                RateAppDialog rateAppDialog = this.owner;
                // The flag goes into the private APP_RATER.txt preferences through apply, which
                // writes in the background without blocking the click.
                rateAppDialog.getContext()
                        .getSharedPreferences("APP_RATER.txt", 0)
                        .edit()
                        .putBoolean("DO_NOT_SHOW_AGAIN", true)
                        .apply();
                break;

            case 1: // "Remind me later" - just dismiss
                this.owner.dismiss();
                break;

            default: // "Yes" - open Play Store and set DO_NOT_SHOW_AGAIN
                // The market scheme is opened by the store app, and the package name comes from
                // the owning activity, so the link targets this app's own listing.
                Uri uri = Uri.parse("market://details?id=" + this.owner.getActivity().getPackageName());
                try {
                    this.owner.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e) {
                    // No app handles the store link; the prompt still closes below.
                }

                RateAppDialog owner = this.owner;
                owner.getContext()
                        .getSharedPreferences("APP_RATER.txt", 0)
                        .edit()
                        .putBoolean("DO_NOT_SHOW_AGAIN", true)
                        .apply();

                this.owner.dismiss();
                break;
        }
    }
}
