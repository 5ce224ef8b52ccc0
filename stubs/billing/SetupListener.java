package billing;

/** Stand-in for the billing client's internal setup hook, told whether API level 21 is supported. */
public interface SetupListener {
    void onSetupFinished(boolean supportsLevel21);
}
