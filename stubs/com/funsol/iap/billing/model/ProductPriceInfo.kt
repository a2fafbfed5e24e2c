// Stand-in for the Funsol Billing Helper (com.funsol.iap.billing), not served in a usable form by any registry.
package com.funsol.iap.billing.model

/** Price of one product plan as the helper reports it (price is the store's formatted price). */
class ProductPriceInfo {
    var title: String = ""
    var type: String = ""
    var productId: String = ""
    var basePlanId: String = ""
    var offerId: String = ""
    var price: String = ""
    var priceMicro: Long = 0L
    var currencyCode: String = ""
    var duration: String = ""
}
