package app.ads

import androidx.fragment.app.FragmentActivity
import app.callbacks.ConsentErrorCallback
import app.listeners.ConsentGatheringListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** Consent info is up to date (kind 0): loads and shows the consent form if one is required, then tells [listener]. */
class ConsentUpdateSuccessListener(
    private val kind: Int,
    private val activity: FragmentActivity,
    private val listener: ConsentGatheringListener,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentErrorCallback(listener, 9))
    }
}
