package billing;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.u5_2;
import com.google.android.material.datepicker.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play billing service, in process. It answers unpaid: it owns no purchases and
 * a purchase flow ends USER_CANCELED, unless a test sets owned purchases or the next outcome.
 * The binder answers the setup probe; the client reads the rest directly.
 */
public final class StandInBillingService extends Binder {
    /** Highest billing API level answered as supported, for "inapp" and "subs". */
    public static final int HIGHEST_LEVEL = 21;
    private static final String[] PRICES = {"$0.99", "$1.99", "$3.99", "$7.99", "$14.99", "$24.99"};

    /** Test hook: the owned in-app purchases. Empty unless a test adds some. */
    public static final List<Purchase> owned = new ArrayList<>();
    /** Test hook: the next purchase flow's response code and purchase; reset after each flow. */
    public static int nextCode = 1;
    public static Purchase nextPurchase;

    /** Transactions 1 isBillingSupported and 10 (with extra params): level, package, type. */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 10) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(u5_2.DESCRIPTOR);
        int level = data.readInt();
        reply.writeNoException();
        reply.writeInt(level <= HIGHEST_LEVEL ? 0 : 3);
        return true;
    }

    /** The products of the catalogue (sku_gold_1..6, all "inapp") that were asked for. */
    public static List<SkuDetails> skuDetails(String type, List<String> skus) {
        List<SkuDetails> list = new ArrayList<>();
        for (int i = 1; i <= PRICES.length; i++) {
            int coins = j_2.GOLD_PACK_COINS[i - 1];
            if ("inapp".equals(type) && skus.contains("sku_gold_" + i)) {
                list.add(new SkuDetails("sku_gold_" + i, coins + " coins", "A pack of " + coins + " gold coins.", PRICES[i - 1]));
            }
        }
        return list;
    }

    /** A new list of the owned purchases of a product type. */
    public static List<Purchase> ownedOf(String type) {
        return "inapp".equals(type) ? new ArrayList<>(owned) : new ArrayList<>();
    }

    /** Consumes an owned purchase; false if no owned purchase has the token. */
    public static boolean consume(String token) {
        return owned.removeIf(p -> p.a().equals(token));
    }

    /** Ends a purchase flow with the outcome a test set (its purchase, on code 0, then owned and in purchases). */
    public static BillingResult endPurchaseFlow(List<Purchase> purchases) {
        BillingResult result = BillingResults.of(nextCode);
        if (nextCode == 0 && nextPurchase != null) {
            owned.add(nextPurchase);
            purchases.add(nextPurchase);
        }
        nextCode = 1;
        nextPurchase = null;
        return result;
    }
}
