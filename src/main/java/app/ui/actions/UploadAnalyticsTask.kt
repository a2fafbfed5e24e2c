package app.ui.actions

import app.auth.TokenSigner
import app.locale.AppConstants
import app.locale.AppState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment

suspend fun uploadAnalytics(fragment: UploadTabFragment) {
    // Does nothing unless the user is subscribed and the upload path is non-empty.
    if (AppConstants.uploadPath.isNotEmpty() && AppState.isSubscribed) {
        val handler = UploadTabHandler(fragment, 3)
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // A zero minimum interval makes every call fetch fresh config instead of reusing cached
        // values.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L)
        val initialSettings = settingsBuilder.build()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The settings are set before the fetch starts.
        remoteConfig.setConfigSettingsAsync(initialSettings)
        // Once fetched, the keys sign the token, which the handler sends with the picture.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            TokenSigner(task.isSuccessful, handler)
        }
    }
}
