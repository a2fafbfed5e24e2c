/*
 * Runs once the billing client is connected. It loads product details for subscription and in-app
 * ids, waits for both, then restores owned purchases and waits again. Afterwards it stores a
 * premium flag taken from the restored ids and, when a ready listener is set, fires the ready
 * action on a background coroutine.
 */
package app.billing2

import android.content.Context
import android.util.Log
import app.ads.ReadyAction
import app.net.tls.AppLogger
import app.purchases.PreferenceHolder
import com.google.firebase.messaging.o_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun o_2.handleClientReady() {
    val subscriptionDeferred = CompletableDeferred<Unit>()
    val inAppDeferred = CompletableDeferred<Unit>()
    withContext(Dispatchers.IO) {
        fetchProductDetails(subscriptionDeferred, inAppDeferred)
    }
    // This suspends until each deferred is completed, either by a listener callback or directly on
    // the empty-id or null-client paths.
    awaitAll(subscriptionDeferred, inAppDeferred)

    val restoredDeferred = CompletableDeferred<Unit>()
    withContext(Dispatchers.IO) {
        restorePurchases(restoredDeferred)
    }
    restoredDeferred.await()
    AppLogger.log("Billing client is ready")

    val context = b as Context
    context
        .createDeviceProtectedStorageContext()
        .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
    // Premium means at least one restored id, so an empty set writes false.
    val isPremiumUser = BillingState.restoredIds.isNotEmpty()
    (e as PreferenceHolder).preferences.edit().putBoolean("is_premium_user", isPremiumUser).apply()

    if (BillingState.clientReadyListener != null) {
        Log.i("billing", "onClientReady: ")
        CoroutineScope(Dispatchers.IO).launch {
            ReadyAction.Ready.invoke()
        }
    }
}
