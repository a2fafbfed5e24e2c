// Stand-in for the AppsFlyer purchase connector (com.appsflyer.internal.models), not served in a form the app
// can use.
package com.appsflyer.internal.models

/** Validation result of one in-app purchase: the store's purchase data, or why it failed. */
data class InAppPurchaseValidationResult(
    val success: Boolean,
    val productPurchase: Any?,
    val failureData: Any?,
)

/** Validation result of one subscription: the store's subscription data, or why it failed. */
data class SubscriptionValidationResult(
    val success: Boolean,
    val subscriptionPurchase: Any?,
    val failureData: Any?,
)
