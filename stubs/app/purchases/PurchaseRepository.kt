// Stand-ins for the Funsol billing library's internal purchase repository and acknowledge factory, under the names the
// merged code gives them (app.billing.BillingComponentFactory). They only hold their providers.
package app.purchases

/** The purchase repository and its providers. */
class PurchaseRepository(
    @JvmField val context: Any?,
    @JvmField val purchases: Any?,
    @JvmField val cache: Any?,
    @JvmField val client: Any?,
    @JvmField val module: Any?,
    @JvmField val store: Any?,
    @JvmField val prefs: Any?,
)

/** The acknowledge factory and its providers. */
class AcknowledgeFactory(@JvmField val module: Any?, @JvmField val cache: Any?, @JvmField val client: Any?, @JvmField val store: Any?)
