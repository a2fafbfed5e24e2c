package app.purchases

/**
 * One stored purchase; every field except id and purchaseTime may be null.
 */
data class PurchasedProduct(
    val id: Int,
    val orderId: String?,
    /**  Maps to product id  **/
    val productId: String?,
    /**  Maps to base plan id  **/
    val basePlanId: String?,
    /**  Maps to offer id  **/
    val offerId: String?,

    val title: String?,
    val type: String?,

    val duration: String?,
    val price: String?,
    val priceMicro: Long?,
    val currencyCode: String?,

    val purchaseTime: Long
)
