/*
 * Covers the billing flow on MainMenuActivity: the BillingManager setup handshake, the purchases
 * query on resume, the gold-pack dialog and its rows, consuming and crediting, teardown on stop,
 * the service capability probe, and signature checks. StandInBillingService keeps static state
 * (owned purchases, next code and purchase) that outlives a single test, so start resets it before
 * anything runs. start only creates the activity, leaving each test to choose how far the
 * lifecycle goes; setUpBilling relies on this to open the dialog before billing answers. Posted
 * callbacks run only when idle drains the main looper, so checks that depend on them come after an
 * idle.
 */
package world.map.geography.quiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import acquire.AcquireFragment;
import app.billing.PurchaseHelper;
import app.billing.l_2;
import billing.BillingCheckTask;
import billing.BillingResults;
import billing.ServiceConnectionHandler;
import billing.StandInBillingService;
import billing2.BillingManager;
import billing2.BillingTask;
import billing2.QueryPurchasesCallback;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.s5_2;
import com.google.android.material.datepicker.j_2;
import androidx.appcompat.app.AppCompatActivity;
import lives.GamePreferences;
import menu.MainHost;
import verification.PurchaseVerifier;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Billing: setup, purchases query, the purchase dialog, consuming, teardown, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Created in start but not yet started; each test drives the rest of the lifecycle.
     */
    private ActivityController<MainMenuActivity> c;
    private MainMenuActivity a;

    @Before
    public void start() {
        // These static fields survive from earlier tests, so they are reset before any activity is
        // built.
        StandInBillingService.owned.clear();
        StandInBillingService.nextCode = 1;
        StandInBillingService.nextPurchase = null;
        c = Robolectric.buildActivity(MainMenuActivity.class).create();
        a = c.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * For example, gold(2, "t2") gives a Purchase whose JSON names productId sku_gold_2 and token
     * t2.
     */
    private static Purchase gold(int pack, String token) throws Exception {
        return new Purchase("{\"productId\":\"sku_gold_" + pack + "\",\"purchaseToken\":\"" + token + "\"}", "c2ln");
    }

    /** As handlePurchases does for a verified gold purchase: schedule the consume, map the token to its SKU. */
    private void consumeVerified(String token, String sku) {
        a.billingHelper.consumeToken(token);
        // This is set after consumeToken but before idle, so the mapping exists when the looper
        // runs the scheduled consume.
        a.configHolder.goldTokens = new HashMap<>(Map.of(token, sku));
        idle();
    }

    private String coins() {
        // Joins the GamePreferences read for KEY_TOTAL_COINS with the on-screen coin text, so one
        // assertion such as "100 100" checks both.
        return new GamePreferences(a, 24).f("KEY_TOTAL_COINS", 50) + " " + text(a.getWindow().getDecorView(), R.id.tv_totalCoins);
    }

    /** Opens the dialog before billing answers; setup then reaches l_2 kind 20 and onAcquireFragmentReady. */
    private static void setUpBilling(ActivityController<? extends AppCompatActivity> c) {
        MainHost host = (MainHost) c.get();
        BillingManager m = host.getManager();
        // Opening the dialog before start means the fragment exists while responseCode is still -1
        // and ready is false.
        host.openAcquireFragment();
        assertEquals(-1, m.responseCode);
        assertFalse(m.ready);
        // Starting and showing the activity completes setup, giving code 0 and ready.
        c.start().resume().visible();
        assertEquals(0, m.responseCode);
        assertTrue(m.ready && m.billingClient.c());
        AcquireFragment f = (AcquireFragment) c.get().getSupportFragmentManager().findFragmentByTag("ACQUIRE_FRAGMENT_DIALOG_TAG");
        assertSame(host, f.host);
        // The adapter holds 7 items: a header and six gold packs.
        assertEquals(7, f.adapter.items.size());
    }

    @Test
    public void setupRecordsTheResultAndReadiesTheDialog() {
        setUpBilling(c);
        // ExploreActivity, also a MainHost, passes the same checks.
        setUpBilling(Robolectric.buildActivity(ExploreActivity.class).create());
    }

    @Test
    public void resumeQueriesPurchasesAndRefusesUnsignedOnes() throws Exception {
        c.start().resume().visible();
        BillingManager m = a.billingHelper;
        // The service owns one purchase, and the manager's list holds one stale entry.
        StandInBillingService.owned.add(gold(1, "t1"));
        m.purchases.add(gold(2, "stale"));
        int[] refreshed = {0};
        a.findViewById(R.id.btnCoins).performClick();
        idle();
        // The observer is attached after the dialog opens, so only refreshes from the following
        // resume are counted.
        a.acquireFragment.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed[0]++;
            }
        });
        c.pause().resume();
        idle();
        // Resume refreshes the adapter exactly once.
        assertEquals(1, refreshed[0]);
        // The stale entry is gone and the owned purchase is neither listed nor consumed: there are
        // no pending tokens and the service still owns it.
        assertTrue(m.purchases.isEmpty());
        assertNull(m.pendingTokens);
        assertEquals(1, StandInBillingService.owned.size());
    }

    @Test
    public void coinsButtonListsTheGoldPacksAndBuyingEndsCanceled() {
        c.start().resume().visible();
        a.findViewById(R.id.btnCoins).performClick();
        idle();
        assertTrue(a.acquireFragment.getDialog().isShowing());
        RecyclerView rv = a.acquireFragment.recyclerView;
        // An exact 1000 by 9000 measure and layout give the RecyclerView room to create a child
        // for all 7 items.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 9000);
        assertEquals(7, rv.getChildCount());
        assertEquals(a.getString(R.string.header_inapp), text(rv.getChildAt(0), R.id.sku_title));
        // Row 0 is the header and has no buy button.
        assertNull(rv.getChildAt(0).findViewById(R.id.sku_buy));
        for (int i = 1; i <= 6; i++) {
            View row = rv.getChildAt(i);
            // Row i shows entry i-1 of GOLD_PACK_COINS; for example, row 1 uses
            // GOLD_PACK_COINS[0].
            assertEquals(j_2.GOLD_PACK_COINS[i - 1] + " coins", text(row, R.id.sku_title));
            assertTrue(text(row, R.id.sku_price).startsWith("$"));
            assertTrue(text(row, R.id.sku_description).contains(j_2.GOLD_PACK_COINS[i - 1] + " gold coins"));
        }
        // Buying the third pack leaves coins at 50 and no pending token.
        assertTrue(rv.getChildAt(3).findViewById(R.id.sku_buy).performClick());
        idle();
        assertEquals("50 50", coins());
        assertNull(a.billingHelper.pendingTokens);
    }

    /**
     * Finds a dialog fragment by its tag, clicks a view inside its dialog, then lets posted work
     * run.
     */
    private void clickIn(String dialogTag, int id) {
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(dialogTag)).getDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void notEnoughCoinsDialogOpensTheShop() {
        c.start().resume().visible();
        a.findViewById(R.id.btn0All).performClick();
        a.findViewById(R.id.btnLives).performClick();
        idle();
        // The refill button leads to the not-enough-coins dialog, whose buy button opens the shop
        // with all 7 items.
        clickIn("OUT_OF_LIVES_DIALOG_TAG", R.id.button_dialog_refill);
        clickIn("NOT_ENOUGH_COINS_DIALOG_TAG", R.id.button_buy_coins);
        assertTrue(a.acquireFragment.getDialog().isShowing());
        assertEquals(7, a.acquireFragment.adapter.items.size());
    }

    @Test
    public void consumedGoldPackCreditsItsCoins() throws Exception {
        c.start().resume().visible();
        StandInBillingService.owned.add(gold(2, "t2"));
        consumeVerified("t2", "sku_gold_2");
        // After the consume, the stored and shown totals both read 100, the view model agrees, and
        // the service no longer owns the purchase.
        assertEquals("100 100", coins());
        assertEquals(100, (int) a.livesViewModel.coins.getValue());
        assertTrue(StandInBillingService.owned.isEmpty());
    }

    @Test
    public void stopEndsTheClientAndRestartBuildsANewManager() {
        c.start().resume().visible();
        BillingManager m = a.billingHelper;
        r2.b_2 old = m.billingClient;
        // Stopping ends the client: the manager drops it and the old client's connectionState
        // becomes 3.
        c.pause().stop();
        assertNull(m.billingClient);
        assertEquals(3, old.connectionState);
        c.restart().resume();
        idle();
        BillingManager fresh = a.billingHelper;
        // Restart builds a new manager with its own ready client, and destroy ends that client the
        // same way.
        assertNotSame(m, fresh);
        assertTrue(fresh.ready && fresh.billingClient.c());
        r2.b_2 client = fresh.billingClient;
        c.pause().stop().destroy();
        assertEquals(3, client.connectionState);
    }

    /** A service that supports levels up to inapp / subs; a negative inapp level throws. */
    private static Binder service(int inapp, int subs) {
        // Answers every transaction as a capability check. A negative inapp throws before reading
        // anything; otherwise the reply is 0 when the requested level is within the limit for that
        // type, and 3 when it is not.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (inapp < 0) {
                    throw new RemoteException("dead");
                }
                // Reads the parcel in the order it was written: the interface token, the level, a
                // skipped string, then the type.
                data.enforceInterface(com.google.android.gms.internal.play_billing.u5_2.DESCRIPTOR);
                int level = data.readInt();
                data.readString();
                reply.writeNoException();
                // With service(17, 0), an inapp query at level 17 gets 0, one at level 19 gets 3,
                // and any subs query above level 0 gets 3.
                reply.writeInt(level <= ("subs".equals(data.readString()) ? subs : inapp) ? 0 : 3);
                return true;
            }
        };
    }

    /**
     * Runs the setup step by hand on a new client holding the given binder, or none, and returns
     * the client for inspection.
     */
    private r2.b_2 probe(Binder service) throws Exception {
        r2.b_2 client = new r2.b_2(new billing.j_2(), a, null);
        client.setConnectionState(1);
        client.service = service == null ? null : new s5_2(service);
        // -9 is none of the codes asserted later, so each check proves the probe wrote
        // responseCode.
        a.billingHelper.responseCode = -9;
        // call() runs here directly, and idle then drains anything it posted.
        new BillingCheckTask(0, new ServiceConnectionHandler(client, new l_2(a.billingHelper, () -> { }, 20))).call();
        idle();
        return client;
    }

    @Test
    public void setupProbeLevelsAndFailures() throws Exception {
        c.start().resume().visible();
        r2.b_2 client = probe(service(17, 0));
        assertEquals(0, a.billingHelper.responseCode);
        // With levels up to 17 passing, the state is 2 and the highest in-app level is 17; level
        // 19 and subscriptions fail.
        assertEquals(2, client.connectionState);
        assertEquals(17, client.highestInAppLevel);
        assertTrue(client.supportsLevel17 && client.supportsLevel6);
        assertFalse(client.supportsLevel19 || client.subscriptionsSupported);
        // A service capped at inapp level 2 gives state 0 and code 3, even though subs go up to
        // 23.
        assertEquals(0, probe(service(2, 23)).connectionState);
        assertEquals(3, a.billingHelper.responseCode);
        // No service gives state 0 and code -1; a throwing service gives state 0 and code 3.
        assertEquals(0, probe(null).connectionState);
        assertEquals(-1, a.billingHelper.responseCode);
        assertEquals(0, probe(service(-1, 0)).connectionState);
        assertEquals(3, a.billingHelper.responseCode);
    }

    @Test
    public void signaturesVerifyOnlyWithTheSigningKey() throws Exception {
        // A new RSA key pair signs the JSON with SHA1withRSA; the signature and public key are
        // passed as Base64 with no line wraps.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        String data = "{\"productId\":\"sku_gold_1\",\"purchaseToken\":\"t\"}";
        signer.update(data.getBytes("UTF-8"));
        String sig = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        assertTrue(PurchaseVerifier.verify(key, data, sig));
        // Changing the data by one character makes the check fail.
        assertFalse(PurchaseVerifier.verify(key, data.replace("_1", "_6"), sig));
        // verifyPurchase takes no key argument, and it rejects this signature made with the
        // generated key.
        assertFalse(PurchaseVerifier.verifyPurchase(data, sig));
    }

    @Test
    public void aTokenIsConsumedAndCreditedOnce() throws Exception {
        c.start().resume().visible();
        StandInBillingService.owned.add(gold(3, "t3"));
        consumeVerified("t3", "sku_gold_3");
        // The same token is owned and consumed a second time.
        StandInBillingService.owned.add(gold(3, "t3"));
        consumeVerified("t3", "sku_gold_3");
        // The total shows a single credit, and the second copy stays owned by the service.
        assertEquals("170 170", coins());
        assertEquals(1, StandInBillingService.owned.size());
    }

    @Test
    public void inAppPurchasesChainTheSubscriptionsQuery() throws Exception {
        c.start().resume().visible();
        BillingManager m = a.billingHelper;
        m.purchases.add(gold(1, "stale"));
        q1.c_2 inapp = new q1.c_2(new BillingTask(m, 2), 0);
        // A success with an empty list does not clear purchases at once; the clearing is posted
        // and happens on idle.
        inapp.a(BillingResults.of(0), new ArrayList());
        assertEquals(1, m.purchases.size());
        idle();
        assertTrue(m.purchases.isEmpty());
        m.purchases.add(gold(1, "stale"));
        // A code 6 answer to the follow-up query leaves the list unchanged.
        new QueryPurchasesCallback(inapp, 0, new ArrayList()).a(BillingResults.of(6), new ArrayList());
        assertEquals(1, m.purchases.size());
        m.billingClient.subscriptionsSupported = false;
        inapp.a(BillingResults.of(0), new ArrayList());
        // With subscriptions unsupported, the same success clears the list at once, with no idle
        // needed.
        assertTrue(m.purchases.isEmpty());
    }

    @Test
    public void anEmptyCatalogueShowsTheEmptyState() {
        c.start().resume().visible();
        a.findViewById(R.id.btnCoins).performClick();
        idle();
        AcquireFragment f = a.acquireFragment;
        assertEquals(View.VISIBLE, f.recyclerView.getVisibility());
        PurchaseHelper helper = new PurchaseHelper(3);
        helper.state = "inapp";
        helper.items = new ArrayList();
        helper.owner = f;
        // PurchaseHelper kind 3, with the dialog as owner, gets a successful but empty details
        // answer.
        helper.onSkuDetailsResponse(BillingResults.of(0), new ArrayList());
        assertEquals(View.GONE, f.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, f.statusView.getVisibility());
        // The list is hidden, and the status view shows sku_empty.
        assertEquals(a.getString(R.string.sku_empty), ((TextView) f.statusView).getText().toString());
    }
}
