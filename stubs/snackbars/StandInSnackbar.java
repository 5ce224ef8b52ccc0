package snackbars;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.ContentViewCallback;

/**
 * Stand-in for Material's Snackbar (private ctor): holds the content; its managerCallback shows the
 * real one.
 */
public final class StandInSnackbar {
    /** Style attrs that choose the Material snackbar layout. */
    public static final int[] SNACKBAR_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final ViewGroup parent;
    /** The snackbar view; child 0 is the content. */
    public final ViewGroup view;
    public final AccessibilityManager accessibilityManager;
    public final StandInSnackbarCallback managerCallback = new StandInSnackbarCallback(this);
    /** Snackbar.LENGTH_* */
    public int duration;
    public boolean hasAction;

    public StandInSnackbar(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
