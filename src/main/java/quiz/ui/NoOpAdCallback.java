package quiz.ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Callback that does nothing when it is invoked. */
public final class NoOpAdCallback implements OnInitializationCompleteListener {
}
