package quiz.ui;

/** Callback that does nothing when it is invoked. */
public final class NoOpAdCallback implements i4.b_2 {
}
