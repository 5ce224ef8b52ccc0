package g;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Adapter: AlertController.AlertParams fields under the letters the app uses. */
public final class d_2 {
    public final Context a;
    /** title */
    public CharSequence d;
    /** message */
    public CharSequence f;
    /** positive button text and listener */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** negative button */
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    /** neutral button */
    public CharSequence k;
    public DialogInterface.OnClickListener l;
    public boolean m = true;
    /** custom view */
    public View q;

    public d_2(Context context) {
        a = context;
    }
}
