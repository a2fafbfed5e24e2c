// Stand-ins for the Funsol billing library's internal Dagger provider factories (context and purchase providers),
// under the names the merged code gives them (app.billing.BillingComponentFactory). They only hold what they are given.
package app.factory

import javax.inject.Provider

/** A provider of the context or of a value derived from another provider (by kind). */
class ContextProvider(@JvmField val source: Any?, @JvmField val kind: Int) : Provider<Any?> {
    override fun get(): Any? = if (source is Provider<*>) source.get() else source
}

/** A provider of the purchase store built from two providers (by kind). */
class PurchaseFactory(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : Provider<Any?> {
    override fun get(): Any? = this
}
