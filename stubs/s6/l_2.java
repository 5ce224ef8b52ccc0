package s6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.ContentViewCallback;

/** Stand-in for Material's Snackbar (private ctor): holds the content; its callback t shows the real one. */
public final class l_2 {
    /** Style attrs that choose the Material snackbar layout. */
    public static final int[] C = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final ViewGroup parent;
    /** The snackbar view; child 0 is the content. */
    public final ViewGroup i;
    public final AccessibilityManager A;
    public final g_2 t = new g_2(this);
    /** Duration (Snackbar.LENGTH_*). */
    public int k;
    /** hasAction */
    public boolean B;

    public l_2(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.parent = parent;
        i = new FrameLayout(context);
        i.addView(content);
        A = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
