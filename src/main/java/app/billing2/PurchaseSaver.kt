/*
 * Records a completed purchase. If a product is cached in BillingState, it is copied with the
 * purchase's order id and inserted into the Room database. In both cases the purchase is then
 * passed to the PurchaseStore.
 */
package app.billing2

import androidx.room.Room
import app.billing.BillingComponentFactory
import app.purchases.PurchasedProduct
import app.store.PurchaseStore
import com.android.billingclient.api.Purchase
import com.funsol.iap.billing.helper.billingPrefernces.PurchaseDatabase
import com.google.firebase.messaging.o_2

suspend fun o_2.savePurchase(purchase: Purchase) {
    val local = BillingState.purchasedProduct

    if (local != null) {

        // Every field is copied from the cached product except orderId, which is taken from the
        // completed purchase.
        val safeProduct = PurchasedProduct(
            id = local.id,
            orderId = purchase.orderId,
            productId = local.productId,
            basePlanId = local.basePlanId,
            offerId = local.offerId,
            title = local.title,
            type = local.type,
            duration = local.duration,
            price = local.price,
            priceMicro = local.priceMicro,
            currency = local.currency,
            purchasedAt = local.purchasedAt,
        )

        // Save to database, reusing the cached database instance when there is one
        val context = (d as BillingComponentFactory).context
        // A database already stored in PurchaseDatabase.m is reused. Otherwise one is built while
        // holding the lock on PurchaseDatabase.l and stored there for later calls.
        val database = PurchaseDatabase.m ?: synchronized(PurchaseDatabase.l) {
            Room.databaseBuilder(
                context.applicationContext,
                PurchaseDatabase::class.java,
                "purchased_database"
            )
                .build()
                .also { PurchaseDatabase.m = it }
        }
        database
            .x()
            .insertPurchase(safeProduct)
    }

    (c as PurchaseStore).save(purchase)
}
