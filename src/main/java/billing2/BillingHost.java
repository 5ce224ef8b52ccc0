/*
 * Exposes a host's billing manager and its connection, refresh and pause callbacks.
 */
package billing2;

public interface BillingHost {
    BillingManager getManager();

    void onConnected();

    void onDisconnected();

    void onRefresh();

    void onPause();
}
