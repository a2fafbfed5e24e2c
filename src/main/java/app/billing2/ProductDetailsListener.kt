/*
 * Receives product-detail results from the billing client and merges them into the shared list
 * returned by BillingState.productDetails(), skipping entries already present. The kind value only
 * chooses the log wording. Whatever the response code, the deferred is completed, so a failed
 * query still releases the waiting caller.
 */
package app.billing2

import app.net.tls.AppLogger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlinx.coroutines.CompletableDeferred

class ProductDetailsListener(
    private val deferred: CompletableDeferred<Unit>,
    private val kind: Int
    ) : ProductDetailsResponseListener {

        // This will be called when product details for the requested IAP products are ready.
        override fun onProductDetailsResponse(
            result: BillingResult,
            list: List<ProductDetails>) {
            // Only 0 selects the in-app branch, and any other value falls to the subscription
            // branch. The two branches store results the same way.
            when(kind){
                0 ->{
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        for (productDetails in list) {
                            // The contains check keeps an equal entry that is delivered again from
                            // being appended twice.
                            if (!BillingState.productDetails().contains(productDetails)) {
                                AppLogger.log("In-app product details: $productDetails")
                                BillingState.productDetails().add(productDetails)
                            }
                        }
                    }
                    else {
                        AppLogger.log("Failed to retrieve In-APP prices: ${result.debugMessage}")
                    }
                    // This is completed after the loop even on an error or an empty list, so the
                    // awaitAll upstream can proceed.
                    deferred.complete(Unit)
                }
                else -> {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        for (productDetails in list) {
                            if (!BillingState.productDetails().contains(productDetails)) {
                                AppLogger.log("Subscription product details: $productDetails")
                                BillingState.productDetails().add(productDetails)
                            }
                        }
                    }
                    else {
                        AppLogger.log("Failed to retrieve SUBS prices: ${result.debugMessage}")
                    }
                    deferred.complete(Unit)
                }
            }

            }
    }
