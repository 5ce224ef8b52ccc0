package web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import world.map.geography.quiz.BaseActivity;

/**
 * Kind 1: once the quiz page has loaded, fades the content in and the loading view out over the
 * activity's longAnimTime.
 */
public final class QuizWebViewClient extends WebViewClient {
    public final int kind;
    public final BaseActivity activity;

    public QuizWebViewClient(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        View content = activity.contentView;
        View loading = activity.loadingView;
        content.setAlpha(0f);
        content.setVisibility(View.VISIBLE);
        content.animate().alpha(1f).setDuration(activity.longAnimTime);
        loading.animate().alpha(0f).setDuration(activity.longAnimTime)
                .withEndAction(() -> loading.setVisibility(View.GONE));
    }
}
