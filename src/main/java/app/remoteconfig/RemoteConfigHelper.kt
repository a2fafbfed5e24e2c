package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The remote config the Ghibli token is signed from; [Companion] keeps the current helper for TokenSigner. */
class RemoteConfigHelper {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    companion object {
        @JvmField
        var b: RemoteConfigHelper? = null
        val remoteConfigHelper get() = b!!
    }
}
