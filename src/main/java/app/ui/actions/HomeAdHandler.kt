/*
 * Runs one of several UI actions on HomeFragment2, picked by kind when the object is invoked. Kind
 * 0 decides the home native ad. With premium or ads disabled it hides the ad container. Otherwise
 * it either starts a preload, after storing a holder in NativeAdPreloader.splashAdHolder and
 * showing the loading state through kind 3 or 4, or it uses the ad already cached in
 * NativeAdPreloader.genericNativeAd and clears that field. Kind 1 sets up the loading dialog and
 * kind 2 closes the fragment; kinds 3 and 4 show the loading state, while 5 and any other value
 * hide the container.
 */
package app.ui.actions

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import app.ads.PremiumState
import com.gardevex.funswap.R
import app.locale.UiHelpers
import app.config.AdConfig2
import app.purchases.TaggedHolder as AdLoadCallback
import app.json.SwitchTask
import app.purchases.TaggedHolder as AdCallback

class HomeAdHandler(val fragment:HomeFragment2, val kind :Int) : () -> Unit{
    override fun invoke() {
        when(kind){
            0->{
                if (!PremiumState.isPremium) {
                    if (AdConfig2.isEnabled) {
                        // Only a configVersion of exactly 351 takes this path, which hands a
                        // cached ad to SwitchTask with code 12; any other value renders the cached
                        // ad directly into the fragment's native layout below.
                        if (AdConfig2.configVersion == 351) {
                            // When the fragment has no context, kind 0 does nothing in this
                            // branch, and the container is not hidden either.
                            fragment.context?.let { safeContext ->
                                if (NativeAdPreloader.genericNativeAd == null) {
                                    // AdCallback and AdLoadCallback are both aliases of
                                    // TaggedHolder, so the two preload paths differ only in tag 7
                                    // versus 8, loading-state kind 3 versus 4, and the empty
                                    // versus "homeAd" label passed to preloadGenericAd.
                                    NativeAdPreloader.splashAdHolder = AdCallback(7, fragment, safeContext)
                                    UiHelpers.invokeSafely(HomeAdHandler(fragment, 3))
                                    NativeAdPreloader.preloadGenericAd(safeContext, AdConfig2.adUnitId, "")
                                } else {
                                    UiHelpers.invokeSafely(
                                        SwitchTask(
                                            12, safeContext, fragment
                                        )
                                    )
                                    // Clearing the shared field after use makes the next kind 0
                                    // call take the preload path instead of showing the same ad
                                    // again.
                                    NativeAdPreloader.genericNativeAd = null
                                }
                            }
                        } else {
                            fragment.context?.let { safeContext ->
                                if (NativeAdPreloader.genericNativeAd == null) {
                                    NativeAdPreloader.splashAdHolder = AdLoadCallback(8, fragment, safeContext)
                                    UiHelpers.invokeSafely(HomeAdHandler(fragment, 4))
                                    NativeAdPreloader.preloadGenericAd(safeContext, AdConfig2.adUnitId, "homeAd")
                                } else {
                                    val genericAd = NativeAdPreloader.genericNativeAd
                                    // binding!! throws if the fragment's view binding is null, so
                                    // kind 0 and kinds 3 to 5 must run while the view exists.
                                    val layout = fragment.binding!!.nativeAdBinding.nativeContainerMain
                                    val loadingAd = fragment.binding!!.nativeAdBinding.admobNativeContainerMain
                                    // genericAd was checked non-null just above; the NATIVE_7B
                                    // style and the "homeAd" label apply only to this path.
                                    NativeAdPreloader.populateNativeAdView(genericAd!!, safeContext, layout, loadingAd, NativeAdStyle.NATIVE_7B, "homeAd")
                                    NativeAdPreloader.genericNativeAd = null
                                }
                            }

                        }
                    } else {
                        UiHelpers.hideView(fragment.binding!!.nativeAdBinding.nativeContainerMain)
                    }
                } else {
                    UiHelpers.hideView(fragment.binding!!.nativeAdBinding.nativeContainerMain)
                }

            }1 ->{
               fragment.loadingDialog?.let { safeDialog ->
                    val context = fragment.context
                    // Layout and background are applied only while the fragment has a context,
                    // since the transparent colour is resolved through it; a null dialog or
                    // context leaves the dialog unchanged.
                    if (context != null) {
                        safeDialog.window?.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT
                        )
                        safeDialog.window?.setBackgroundDrawable(ColorDrawable(context.getColor(R.color.transparent)))
                        safeDialog.setCancelable(false)
                    }
            }
            }2 ->{
                // The listener is told before dismiss runs; a null listener skips straight to
                // dismiss.
                fragment.listener?.onClose()
                fragment.dismiss()
            }3 ->{
                fragment.binding!!.nativeAdBinding.nativeContainerMain.visibility = View.VISIBLE;
                fragment.binding!!.nativeAdBinding.loadingAd.visibility = View.VISIBLE;
                // Old ad views are removed so the slot shows only the loading indicator until a
                // new ad is populated.
                fragment.binding!!.nativeAdBinding.admobNativeContainerMain.removeAllViews()

            }
            4->{
                fragment.binding!!.nativeAdBinding.nativeContainerMain.visibility = View.VISIBLE;
                fragment.binding!!.nativeAdBinding.loadingAd.visibility = View.VISIBLE;
                fragment.binding!!.nativeAdBinding.admobNativeContainerMain.removeAllViews()

            }
            5->{
                fragment.binding!!.nativeAdBinding.nativeContainerMain.visibility = View.GONE;
            } else ->{
            fragment.binding!!.nativeAdBinding.nativeContainerMain.visibility = View.GONE;
        } }

    }
}
