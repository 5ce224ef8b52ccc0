package quiz.ui;

import java.util.HashMap;

import holder.ObjectHolder;

import menu.MainHost;

/**
 * Links a host screen with its BillingManager: the manager reaches the host through this
 * controller, and gold purchase tokens are kept here until their coins are credited.
 */
public final class MainViewController {
    public final MainHost host;
    public final ObjectHolder billingParameters = new ObjectHolder(this);
    // Purchase token to SKU, for gold purchases waiting to be consumed.
    public HashMap<String, String> goldTokens;

    public MainViewController(MainHost host) {
        this.host = host;
    }
}
