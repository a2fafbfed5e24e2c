package app.navigation

import android.content.Context
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * The attribution SDK's start task (startup step 2): reads the Play Store install referrer once, on the SDK's
 * worker thread, and logs it as the SDK does ("Retrieved referral from Play Store").
 */
class InstallReferrerTask(private val context: Context) : Runnable, InstallReferrerStateListener {
    private var client: InstallReferrerClient? = null

    override fun run() {
        Log.d("Tenjin", "Attempting to retrieve Play Store referral info")
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        client = referrerClient
        referrerClient.startConnection(this)
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val referrerClient = client ?: return
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            val details = referrerClient.installReferrer
            Log.d("AttributionParams", "Retrieved referral from Play Store - " + details.installReferrer)
        } else {
            Log.d("Tenjin", "installReferrer client response: $responseCode")
        }
        referrerClient.endConnection()
        client = null
    }

    override fun onInstallReferrerServiceDisconnected() {
        client = null
    }
}
