package app.errors

import app.purchase.BillingState
import com.funsol.iap.billing.model.ErrorType

/** Reports a billing error to the registered billing listener (BillingState.billingListener). */
object BillingErrorLogger {
    @JvmStatic
    fun logBillingError(error: ErrorType) {
        BillingState.billingListener?.onBillingError(error)
    }
}
