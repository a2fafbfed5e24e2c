/*
 * Builds a BillingComponent by creating its providers in dependency order and storing them in the
 * component's fields, and logs billing error types. createComponent needs context to be set first,
 * either through the two-argument constructor or by assigning the field. Several providers are
 * wrapped in DoubleCheck.provider, Dagger's holder that creates its instance on first get and
 * returns that same instance afterwards. logBillingError turns each listed ErrorType into a debug
 * log line tagged "billing".
 */
package app.billing

import android.content.Context
import android.util.Log
import app.component.BillingComponent
import app.component.BillingModule
import app.component.ClientFactory
import app.component.DelayFactory
import app.factory.ContextProvider
import app.factory.PurchaseFactory
import dagger.internal.DoubleCheck
import app.products.ProductRepository
import app.purchases.AcknowledgeFactory
import app.purchases.PurchaseRepository
import com.funsol.iap.billing.model.ErrorType

class BillingComponentFactory {

    /**
     * Public field so Java code can set it directly; it must be non-null by the time
     * createComponent runs.
     */
    @JvmField
    var context: Context? = null

    /**
     * The Boolean argument is never read; only the context is kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context?, ignored: Boolean) {
        this.context = context
    }

    /**
     * Leaves context null, so the caller must assign it before createComponent or that call
     * throws.
     */
    constructor()

    /** Собирает компонент и связывает его провайдеры; контекст должен быть задан. */
    fun createComponent(): BillingComponent {
        // Fails fast with a message naming the Context class instead of letting a null reach the
        // providers.
        val appContext = context ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = BillingComponent()
        // The module provider is set first because the repositories below read it back from the
        // component.
        component.moduleProvider = DoubleCheck.provider(BillingModule.INSTANCE)
        val contextProvider = ContextProvider(appContext, 3)
        component.contextProvider = contextProvider
        val baseProvider = ContextProvider(contextProvider, 0)
        component.purchaseProvider = DoubleCheck.provider(PurchaseFactory(contextProvider, baseProvider, 0))
        // This is the same object stored at contextProvider, read back from the component field.
        val sourceProvider = component.contextProvider
        component.derivedContextProvider = ContextProvider(sourceProvider, 2)
        val cachedContextProvider = DoubleCheck.provider(ContextProvider(sourceProvider, 1))
        val derivedContextProvider = component.derivedContextProvider
        // Depends on derivedContextProvider and cachedContextProvider, so both must be built
        // before this line; wrapping it in DoubleCheck means every consumer below gets one shared
        // instance.
        val cachedPurchaseProvider = DoubleCheck.provider(PurchaseFactory(derivedContextProvider, cachedContextProvider, 1))
        component.cachedPurchaseProvider = cachedPurchaseProvider
        val delayFactory = DelayFactory(1)
        val componentContextProvider = component.contextProvider
        // This client is not wrapped, so each repository that receives it holds this one factory
        // object.
        val client = ClientFactory(componentContextProvider, cachedPurchaseProvider, delayFactory, 1)
        val moduleProvider = component.moduleProvider
        val purchaseProvider = component.purchaseProvider
        // The same cached purchase provider fills two parameters, so both slots resolve to one
        // DoubleCheck-held instance.
        val productRepository = ProductRepository(
            moduleProvider, purchaseProvider, client, cachedPurchaseProvider, cachedPurchaseProvider
        )
        val purchaseRepository = PurchaseRepository(
            componentContextProvider, purchaseProvider, cachedPurchaseProvider, client,
            moduleProvider, cachedPurchaseProvider, cachedPurchaseProvider
        )
        val acknowledgeFactory = AcknowledgeFactory(moduleProvider, cachedPurchaseProvider, client, cachedPurchaseProvider)
        // Built last because it needs both repositories and the acknowledge factory; DoubleCheck
        // makes it create the client once and reuse it.
        component.clientProvider = DoubleCheck.provider(
            ClientFactory(productRepository, purchaseRepository, acknowledgeFactory, 0)
        )
        return component
    }

    companion object {
        @JvmStatic
        fun logBillingError(error: ErrorType) {
            // Values not listed fall through to the empty else branch and log nothing.
            when (error) {
                ErrorType.CLIENT_NOT_READY -> {
                    Log.d("billing", "onBillingError: CLIENT_NOT_READY")
                }
                ErrorType.CLIENT_DISCONNECTED -> {
                    Log.d("billing", "onBillingError: CLIENT_DISCONNECTED")
                }
                ErrorType.PRODUCT_NOT_EXIST -> {
                    Log.d("billing", "onBillingError: PRODUCT_NOT_EXIST")
                }
                ErrorType.BILLING_ERROR -> {
                    Log.d("billing", "onBillingError: BILLING_ERROR")
                }
                ErrorType.USER_CANCELED -> {
                    Log.d("billing", "onBillingError: USER_CANCELED")
                }
                ErrorType.SERVICE_UNAVAILABLE -> {
                    Log.d("billing", "onBillingError: SERVICE_UNAVAILABLE")
                }
                ErrorType.BILLING_UNAVAILABLE -> {
                    Log.d("billing", "onBillingError: BILLING_UNAVAILABLE")
                }
                ErrorType.ITEM_UNAVAILABLE -> {
                    Log.d("billing", "onBillingError: ITEM_UNAVAILABLE")
                }
                ErrorType.DEVELOPER_ERROR -> {
                    Log.d("billing", "onBillingError: DEVELOPER_ERROR")
                }
                ErrorType.ERROR -> {
                    Log.d("billing", "onBillingError: ERROR")
                }
                ErrorType.ITEM_ALREADY_OWNED -> {
                    Log.d("billing", "onBillingError: ITEM_ALREADY_OWNED")
                }
                ErrorType.ITEM_NOT_OWNED -> {
                    Log.d("billing", "onBillingError: ITEM_NOT_OWNED")
                }
                ErrorType.SERVICE_DISCONNECTED -> {
                    Log.d("billing", "onBillingError: SERVICE_DISCONNECTED")
                }
                ErrorType.ACKNOWLEDGE_ERROR -> {
                    Log.d("billing", "onBillingError: ACKNOWLEDGE_ERROR")
                }
                ErrorType.ACKNOWLEDGE_WARNING -> {
                    Log.d("billing", "onBillingError: ACKNOWLEDGE_WARNING")
                }
                ErrorType.OLD_PURCHASE_TOKEN_NOT_FOUND -> {
                    Log.d("billing", "onBillingError: OLD_PURCHASE_TOKEN_NOT_FOUND")
                }
                else -> {}
            }
        }
    }
}
