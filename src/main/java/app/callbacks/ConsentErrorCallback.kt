package app.callbacks

import app.listeners.ConsentGatheringListener
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Hands the consent outcome to [listener]: kind 8 a failed consent-info update, any other kind the dismissal of the
 * consent form (a null error when it closed normally).
 */
class ConsentErrorCallback(private val listener: ConsentGatheringListener, private val kind: Int) :
    ConsentInformation.OnConsentInfoUpdateFailureListener, ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        listener.consentGatheringComplete(error)
    }

    override fun onConsentFormDismissed(error: FormError?) {
        listener.consentGatheringComplete(error)
    }
}
