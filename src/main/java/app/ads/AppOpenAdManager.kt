/*
 * Fetches the UMP ConsentInformation for a FragmentActivity once, at construction;
 * consentInformation returns that same object.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class AppOpenAdManager {


    val consentInfo: ConsentInformation;
    val consentInformation: ConsentInformation get() = consentInfo

    constructor(context: FragmentActivity) {
        consentInfo = UserMessagingPlatform.getConsentInformation(context)
    }

    companion object {
        @Volatile
        var instance: AppOpenAdManager? = null
    }
}
