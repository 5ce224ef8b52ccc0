/*
 * Shows a snackbar with a fixed message when its view is tapped. onClick walks up from the tapped
 * view to pick a host ViewGroup, inflates a content layout chosen by theme attributes, and builds
 * a StandInSnackbar with duration 0 and its action hidden. It then works out the display timeout
 * and, while holding manager.a, records the snackbar's managerCallback with the
 * StandInSnackbarManager singleton.
 */
package quiz.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import snackbars.StandInSnackbar;
import snackbars.StandInSnackbarCallback;
import snackbars.StandInSnackbarManager;
import snackbars.StandInSnackbarRecord;

import world.map.geography.quiz.R;

public final class SnackbarDemoClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ViewGroup parentGroup = null;
        // Walk up to a CoordinatorLayout or the content frame; any other FrameLayout is kept as a fallback.
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                // Other FrameLayouts are only remembered while the walk goes on, so the highest
                // one found wins when there is no CoordinatorLayout or content frame.
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // With neither a CoordinatorLayout nor any FrameLayout above the tapped view, nothing can
        // host the snackbar.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        } else {
            Context context = parentGroup.getContext();
            LayoutInflater from = LayoutInflater.from(context);
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(StandInSnackbar.SNACKBAR_STYLE_ATTRS);
            // Both attributes must resolve. If either is missing (-1), the design layout is
            // inflated; otherwise the mtrl layout is used.
            int resourceId = obtainStyledAttributes.getResourceId(0, -1);
            int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
            // The TypedArray is recycled right after reading, before the ids are used.
            obtainStyledAttributes.recycle();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) from.inflate(resourceId == -1 || resourceId2 == -1 ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, parentGroup, false);
            StandInSnackbar snackbar = new StandInSnackbar(context, parentGroup, contentLayout, contentLayout);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText("Replace with your own detail action");
            snackbar.duration = 0;
            View actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            TextUtils.isEmpty("Action");
            // 8 is View.GONE. With the action hidden and hasAction false, the timeout below is
            // worked out for a snackbar without controls.
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
            StandInSnackbarManager manager = StandInSnackbarManager.getInstance();
            int duration = snackbar.duration;
            int timeout;
            // A duration of -2 bypasses the adjustment; duration is 0 here, so the else branch
            // runs.
            if (duration == -2) {
                timeout = -2;
            } else {
                int i2 = Build.VERSION.SDK_INT;
                AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
                // From API 29 the accessibility manager may lengthen the timeout; hasAction is false here,
                // so the flags passed are 3 (icons and text) without 4 (controls).
                if (i2 >= 29) {
                    timeout = accessibilityManager.getRecommendedTimeoutMillis(duration,
                            (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                                    | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
                } else if (snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled()) {
                    timeout = -2;
                } else {
                    // Below API 29 with no action, the duration passes through unchanged, so
                    // timeout is 0 here.
                    timeout = duration;
                }
            }
            StandInSnackbarCallback callback = snackbar.managerCallback;
            Object lock = manager.a;
            synchronized (lock) {
                // When manager.c accepts the callback, the c record takes the new timeout, entries
                // tied to that record on manager.b are removed, and the record is passed to
                // manager.f.
                if (manager.c(callback)) {
                    StandInSnackbarRecord record = manager.c;
                    record.b = timeout;
                    manager.b.removeCallbacksAndMessages(record);
                    manager.f(manager.c);
                } else {
                    StandInSnackbarRecord nextRecord = manager.d;
                    // Otherwise, the d record is reused if its a.get() is this callback; if not,
                    // it is replaced by a new record holding the timeout and callback.
                    if (nextRecord == null || callback == null || nextRecord.a.get() != callback) {
                        manager.d = new StandInSnackbarRecord(timeout, callback);
                    } else {
                        manager.d.b = timeout;
                    }
                    StandInSnackbarRecord currentRecord = manager.c;
                    // g runs only when there is no c record or manager.a(c, 4) is false, and only
                    // after c is cleared.
                    if (currentRecord == null || !manager.a(currentRecord, 4)) {
                        manager.c = null;
                        manager.g();
                    }
                }
            }
        }
    }
}
