// Stand-ins for the Funsol billing library's internal Dagger component (its module, component and provider
// factories), under the names the merged code gives them (app.billing.BillingComponentFactory builds them). The
// library itself is a stand-in (com.funsol.iap.billing.FunSolBillingHelper): these only hold what they are given.
package app.component

import javax.inject.Provider

/** The billing component: the providers the factory wires. */
class BillingComponent {
    @JvmField var moduleProvider: Provider<Any?>? = null
    @JvmField var contextProvider: Provider<Any?>? = null
    @JvmField var purchaseProvider: Provider<Any?>? = null
    @JvmField var derivedContextProvider: Provider<Any?>? = null
    @JvmField var cachedPurchaseProvider: Provider<Any?>? = null
    @JvmField var clientProvider: Provider<Any?>? = null
}

/** The billing module, itself the provider of its bindings. */
enum class BillingModule : Provider<Any?> {
    INSTANCE;

    override fun get(): Any? = this
}

/** A provider built from three dependencies and a kind (kind 1: the client, kind 0: the client facade). */
class ClientFactory(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : Provider<Any?> {
    override fun get(): Any? = this
}

/** The retry-delay factory. */
class DelayFactory(@JvmField val kind: Int)
