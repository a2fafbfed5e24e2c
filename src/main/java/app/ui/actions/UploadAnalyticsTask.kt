package app.ui.actions

import app.config.ConfigSettings
import app.config.ConfigSettingsCallable
import app.config.RemoteConfigClient
import app.auth.TokenSigner
import app.locale.AppConstants
import app.locale.AppState
import app.remoteconfig.RemoteConfigHelper
import app.tasks.CompletionListener
import com.facebook.appevents.o_2
import com.google.android.gms.tasks.Tasks
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment

suspend fun uploadAnalytics(fragment: UploadTabFragment) {
    // Does nothing unless the user is subscribed and the upload path is non-empty.
    if (AppConstants.uploadPath.isNotEmpty() && AppState.isSubscribed) {
        val handler = UploadTabHandler(fragment, 3)
        val remoteConfigHelper = RemoteConfigHelper()
        o_2.b = remoteConfigHelper
        val activateListener = TokenSigner(handler, 0)
        val settingsBuilder = ConfigSettings(0)
        // A zero minimum interval makes every call fetch fresh config instead of reusing cached
        // values.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L)
        val initialSettings = ConfigSettings(settingsBuilder)
        val remoteConfig = remoteConfigHelper.remoteConfig as RemoteConfigClient
        // The settings are queued on the config's own executor before the fetch starts.
        Tasks.call(remoteConfig.executor, ConfigSettingsCallable(0, remoteConfig, initialSettings))
        remoteConfig.fetchAndActivate().addOnCompleteListener(
            CompletionListener(activateListener, 1)
        )
    }
}
