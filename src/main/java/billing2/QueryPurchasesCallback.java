/*
 * Receives the result of a purchase query. On success it appends the returned purchases to the
 * list it was built with, then always passes that list and the response code to
 * BillingManager.handleQueryResult.
 */
package billing2;

import android.util.Log;

import java.util.List;

import billing.BillingResult;
import billing.n_2;

public final class QueryPurchasesCallback implements n_2 {
   public final q1.c_2 queryTask;
   public final long startTime;
   public final List purchases;

   public QueryPurchasesCallback(q1.c_2 queryTask, long startTime, List purchases) {
      this.queryTask = queryTask;
      this.startTime = startTime;
      this.purchases = purchases;
   }

   @Override
   public final void a(BillingResult billingResult, List list) {
      // Example: startTime 1000 and a current time of 1250 gives 250 and logs "250ms".
      long queryDuration = System.currentTimeMillis() - this.startTime;
      Log.i("BillingManager", "Querying purchases and subscriptions elapsed time: " + queryDuration + "ms");

      final List subscriptionPurchasesList = list;

      Log.i("BillingManager", "Querying subscriptions result code: "
              + billingResult.responseCode
              + " res: " + subscriptionPurchasesList.size());

      // On error the list is not extended, and handleQueryResult then returns early because the
      // code is nonzero.
      if (billingResult.responseCode == 0) {
         purchases.addAll(subscriptionPurchasesList);
      } else {
         Log.e("BillingManager", "Got an error response trying to query subscription purchases");
      }

      // Recovers the manager by casting the query listener's c field to BillingTask, which holds
      // only when the listener was built by BillingTask.
      BillingManager.handleQueryResult(((BillingTask) queryTask.c).manager, billingResult.responseCode, purchases);
   }
}
