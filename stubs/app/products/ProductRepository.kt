// Stand-in for the Funsol billing library's internal product repository, under the name the merged code gives it
// (app.billing.BillingComponentFactory). It only holds its providers.
package app.products

/** The product repository and its providers. */
class ProductRepository(
    @JvmField val module: Any?,
    @JvmField val purchases: Any?,
    @JvmField val client: Any?,
    @JvmField val cache: Any?,
    @JvmField val store: Any?,
)
