/*
 * Implements several unrelated callback interfaces in one class, with the constructor's kind
 * choosing the behaviour inside each callback. Shader errors are reported to Preconditions2 under
 * one of two tags, a transform wraps its input in an AnalyticsCollector, and release-timeout and
 * first-frame events go to a PlayerListener. Loaded native ads are stored into per-screen fields
 * of NativeAdPreloader with a loading flag cleared, and purchase updates are forwarded to wa_2. A
 * kind value only matters to the callbacks whose when branches name it; every other callback takes
 * its else branch.
 */
package app.dispatch3

import app.ads.NativeHelper as NativeAdLoader
import app.ads.NativeAdPreloader
import app.analytics.AnalyticsCollector
import app.analytics.EventHandler
import app.billing.PlaybackErrorInfo
import app.connection.PlayerReleaseException
import app.function.Transformer
import app.gl.ErrorListener
import app.player.PlaybackError
import app.player.PlayerEvents
import app.player.PlayerListener
import app.util.Callback
import app.data.EventCallback
import app.util.FrameProcessingInput
import app.util.Preconditions2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.ads.nativead.NativeAd
import com.inmobi.media.wa_2

/**
 * One instance serves one kind; for example kind 7 only changes onNativeAdLoaded, and if onError
 * is called on it, it reports under the DebugViewShaderProgram tag.
 */
class CallbackAdapter(val kind: Int) :
    ErrorListener, NativeAd.OnNativeAdLoadedListener,
    Transformer, PurchasesUpdatedListener, Callback,
    EventCallback {

    override fun onError(playbackError: PlaybackError?) {
        // Only kind 2 uses the BaseGlShaderProgram tag; every other kind, including 0, reports as
        // DebugViewShaderProgram.
        when (kind) {
            2 -> {
                Preconditions2.report(
                    "BaseGlShaderProgram",
                    "Exception caught by default BaseGlShaderProgram errorListener.",
                    playbackError
                )
            }
            else -> {
                Preconditions2.report(
                    "DebugViewShaderProgram",
                    "Exception caught by errorListener.",
                    playbackError
                )
            }
        }
    }

    override fun apply(o: Any?): Any {
        // The cast throws unless o is a FrameProcessingInput; a null o also fails because the
        // target type is non-null.
        return AnalyticsCollector(o as FrameProcessingInput)
    }

    override fun onEvents(
        player: Any?,
        playerEvents: PlayerEvents?
    ) {
        // Nothing to do beyond checking the listener type
        player as EventHandler?
    }

    override fun invoke(releaseTimeoutAction: Any) {
        when (kind) {
            5 -> {
                val closes = releaseTimeoutAction as PlayerListener
                // The timeout is not thrown here; it is wrapped in a PlaybackErrorInfo and
                // delivered to the listener through onPlayerError.
                val open = PlayerReleaseException(
                    "Player release timed out."
                )
                closes.onPlayerError(
                    PlaybackErrorInfo(
                        2,
                        open,
                        1003
                    )
                )
            }
            6 -> {
                val items = releaseTimeoutAction as PlayerListener
                items.onRenderedFirstFrame()
            }
            else -> {
                // Remaining events only check the listener type
                releaseTimeoutAction as EventHandler
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (kind) {
            // Each kind from 7 to 13 stores the ad in its own field and sets one loading flag to
            // false; kind 11 writes the same ad object into two fields.
            7 -> {
                NativeAdPreloader.splashNativeAd = nativeAd
                NativeAdPreloader.isSplashNativeAdLoading = false
            }
            8 -> {
                NativeAdPreloader.savedImageNativeAd = nativeAd
                NativeAdPreloader.isSavedImageNativeAdLoading = false
            }
            9 -> {
                NativeAdPreloader.onboardingNativeAd = nativeAd
                NativeAdPreloader.splashLoading = false
            }
            10 -> {
                NativeAdPreloader.exitNativeAd = nativeAd
                NativeAdPreloader.isExitNativeAdLoading = false
            }
            11 -> {
                NativeAdPreloader.discardNativeAd = nativeAd
                NativeAdPreloader.discardNativeAdCopy = nativeAd
                NativeAdPreloader.isDiscardNativeAdLoading = false
            }
            12 -> {
                NativeAdPreloader.genericNativeAd = nativeAd
                NativeAdPreloader.isGenericNativeAdLoading = false
            }
            13 -> {
                NativeAdPreloader.homeNativeAd = nativeAd
                NativeAdPreloader.isHomeNativeAdLoading = false
            }
            else -> {
                // Any other kind, such as 0, stores into NativeAdLoader and clears no loading
                // flag.
                NativeAdLoader.nativeAd = nativeAd
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: List<Purchase>?
    ) {
        // Only kind 0 goes to wa_2.a; every other kind goes to wa_2.b, and list is passed on even
        // when null.
        when (kind) {
            0 -> {
                wa_2.a(billingResult, list)
            }
            else -> {
                wa_2.b(billingResult, list)
            }
        }
    }

}
