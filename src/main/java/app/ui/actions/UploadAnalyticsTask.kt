package app.ui.actions

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as ConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfigClient
import app.auth.TokenSigner
import app.locale.AppConstants
import app.locale.AppState
import app.remoteconfig.RemoteConfigHelper
import app.remoteconfig.RemoteConfigHelper.Companion as o_2
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment

suspend fun uploadAnalytics(fragment: UploadTabFragment) {
    // Does nothing unless the user is subscribed and the upload path is non-empty.
    if (AppConstants.uploadPath.isNotEmpty() && AppState.isSubscribed) {
        val handler = UploadTabHandler(fragment, 3)
        val remoteConfigHelper = RemoteConfigHelper()
        o_2.b = remoteConfigHelper
        val settingsBuilder = ConfigSettings.Builder()
        // A zero minimum interval makes every call fetch fresh config instead of reusing cached
        // values.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L)
        val initialSettings = settingsBuilder.build()
        val remoteConfig = remoteConfigHelper.remoteConfig as RemoteConfigClient
        // The settings are queued on the config's own executor before the fetch starts.
        remoteConfig.setConfigSettingsAsync(initialSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener { TokenSigner(it.isSuccessful, handler) }
    }
}
