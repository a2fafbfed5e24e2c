// Stand-in for the Funsol billing library's Room database of purchases (PurchaseDatabase_Impl, not served), which
// TaggedHolder kind 0 holds with its query holder. Nothing in the app builds it.
package com.funsol.iap.billing.helper.billingPrefernces

/** The purchases database. */
class PurchaseDatabase_Impl
