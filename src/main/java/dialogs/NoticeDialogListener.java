package dialogs;

/**
 * Host of OutOfLivesDialog; its buy button opens the host's purchase dialog.
 */
public interface NoticeDialogListener {
    void onDialogDismissed();

    void openAcquireFragment();
}
