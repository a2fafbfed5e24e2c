package app.purchase

import app.ads.PremiumState
import app.locale.AppConstants
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The product details the app's Play Billing client reported (asked for by the premium screen), kept for its
 * prices and its lifetime purchase.
 */
object ProductStore {
    /** The subscriptions the premium screen prices: weekly and monthly. */
    val SUB_PRODUCT_KEYS = listOf(AppConstants.ONE_WEEKLY, AppConstants.ONE_MONTH)

    private val products = CopyOnWriteArrayList<ProductDetails>()

    fun getAllProducts(): List<ProductDetails> = products

    /** The details of [productId] of [type] ("subs" or "inapp") once the store reported them, else null. */
    fun getProductDetails(productId: String, offerId: String?, type: String): ProductDetails? =
        products.find { it.productId == productId && it.productType == type }

    /** The price of a product, as the billing helper gives it. */
    fun getPriceDetails(productId: String) = PremiumState.billingHelper?.getProductPriceByKey(productId, null)

    /** Asks [client] for [productIds] of [type]; the details it reports are kept and handed to [onLoaded]. */
    fun query(client: BillingClient, productIds: List<String>, type: String, onLoaded: (List<ProductDetails>) -> Unit) {
        val params = QueryProductDetailsParams.newBuilder().setProductList(productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }).build()
        client.queryProductDetailsAsync(params) { _, details ->
            products.removeAll { old -> details.any { it.productId == old.productId } }
            products.addAll(details)
            onLoaded(details)
        }
    }
}
