// Stand-in for the AppsFlyer purchase connector (com.appsflyer.api.PurchaseClient), not served in a form the app
// can use: keeps its settings; with billing always unpaid there are no transactions to observe or validate.
package com.appsflyer.api

import android.content.Context
import com.android.billingclient.api.Purchase

/** Observes the app's store transactions and sends them to AppsFlyer for validation. */
interface PurchaseClient {
    /** Whether startObservingTransactions was called (and not stopped since). */
    val isObserving: Boolean

    fun startObservingTransactions()

    fun stopObservingTransactions()

    /** Extra data sent with new in-app purchases. */
    interface InAppPurchaseEventDataSource {
        fun onNewPurchases(purchaseEvents: List<Purchase>): Map<String, Any>
    }

    /** Extra data sent with new subscription purchases. */
    interface SubscriptionPurchaseEventDataSource {
        fun onNewPurchases(purchaseEvents: List<Purchase>): Map<String, Any>
    }

    /** Hears validation results of in-app purchases: a map of purchase token to InAppPurchaseValidationResult. */
    interface InAppPurchaseValidationResultListener {
        fun onResponse(result: Any?)

        fun onFailure(result: String, error: Throwable?)
    }

    /** Hears validation results of subscriptions: a map of subscription id to SubscriptionValidationResult. */
    interface SubscriptionPurchaseValidationResultListener {
        fun onResponse(result: Any?)

        fun onFailure(result: String, error: Throwable?)
    }

    /** Builds a PurchaseClient. */
    class Builder(private val context: Context, private val store: Store) {
        private var logSubscriptions = false
        private var autoLogInApps = false
        private var sandbox = false
        private var subscriptionDataSource: SubscriptionPurchaseEventDataSource? = null
        private var inAppDataSource: InAppPurchaseEventDataSource? = null
        private var subscriptionListener: SubscriptionPurchaseValidationResultListener? = null
        private var inAppListener: InAppPurchaseValidationResultListener? = null

        fun logSubscriptions(enabled: Boolean) = apply { logSubscriptions = enabled }

        fun autoLogInApps(enabled: Boolean) = apply { autoLogInApps = enabled }

        fun setSandbox(enabled: Boolean) = apply { sandbox = enabled }

        fun setSubscriptionPurchaseEventDataSource(source: SubscriptionPurchaseEventDataSource) =
            apply { subscriptionDataSource = source }

        fun setInAppPurchaseEventDataSource(source: InAppPurchaseEventDataSource) = apply { inAppDataSource = source }

        fun setSubscriptionValidationResultListener(listener: SubscriptionPurchaseValidationResultListener) =
            apply { subscriptionListener = listener }

        fun setInAppValidationResultListener(listener: InAppPurchaseValidationResultListener) =
            apply { inAppListener = listener }

        fun build(): PurchaseClient = object : PurchaseClient {
            override var isObserving = false
                private set

            override fun startObservingTransactions() {
                isObserving = true
            }

            override fun stopObservingTransactions() {
                isObserving = false
            }

            override fun toString() =
                "PurchaseClient(store=$store, subscriptions=$logSubscriptions, inApps=$autoLogInApps, sandbox=$sandbox)"
        }
    }
}
