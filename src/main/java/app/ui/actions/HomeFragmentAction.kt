/*
 * Performs one of the home screen's actions chosen by mode, running inside fragment.run so that
 * binding, openUploadScreen and showPremiumDialog resolve on the fragment. Modes 1 and 6 set
 * global AppState flags, create the shared MainFragment if there is none, and pass it with mode 3
 * to MainFragmentCallback, which is imported as SwitchCallback. The other modes show, reset or
 * hide the two native ad slots, open the premium dialog, or animate and hide the floating widget.
 * Any mode above 10 or below 0 falls to the last branch, which hides the timer and the widget.
 */
package app.ui.actions

import android.view.View
import app.locale.AppState
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import com.gardevex.funswap.presentation.ui.fragments.MainFragment
import app.ui.actions.MainFragmentCallback as SwitchCallback

class HomeFragmentAction(
    val fragment: HomeFragment,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        fragment.run {
            when (mode) {
                0 -> openUploadScreen()
                1 -> {
                // Mode 1 leaves isSubscribed false and isRatingDialogShown true. Mode 6 runs the
                // same flow with both values reversed.
                AppState.apply {
                    isSubscribed = false
                    isRatingDialogShown = true
                    // The fragment is created once and kept in AppState, so later calls reuse the
                    // same MainFragment instance.
                    if (mainFragment == null) mainFragment = MainFragment()
                    mainFragment?.let {
                        UiHelpers.invokeSafely(
                            SwitchCallback(
                                it,
                                3
                            )
                        )
                    }
                    // The flags are assigned again after the callback, so whatever the callback
                    // changes, they end with these values. The tutorial flag is also turned off
                    // and shareText is cleared.
                    isTutorialShown = false
                    isSubscribed = false
                    isRatingDialogShown = true
                    shareText = null
                }
            }
            2 -> {
                // Shows both ad containers with their loading indicators and empties their ad
                // frames, leaving blank slots for a new ad. Mode 3 does exactly the same.
                binding!!.run {
                    nativeAdPrimary.nativeContainerMain.visibility = View.VISIBLE
                    nativeAdSecondary.nativeContainerMain.visibility = View.VISIBLE
                    nativeAdPrimary.loadingAd.visibility = View.VISIBLE
                    nativeAdSecondary.loadingAd.visibility = View.VISIBLE

                    nativeAdPrimary.adFrame.removeAllViews()
                    nativeAdSecondary.adFrame.removeAllViews()
                }
            }
            3 -> {
                binding!!.run {
                    nativeAdPrimary.nativeContainerMain.visibility = View.VISIBLE
                    nativeAdSecondary.nativeContainerMain.visibility = View.VISIBLE
                    nativeAdPrimary.loadingAd.visibility = View.VISIBLE
                    nativeAdSecondary.loadingAd.visibility = View.VISIBLE

                    nativeAdPrimary.adFrame.removeAllViews()
                    nativeAdSecondary.adFrame.removeAllViews()
                }
            }
            4 -> showPremiumDialog()
            5 -> showPremiumDialog()
            6 -> {
                AppState.apply {
                    isRatingDialogShown = false
                    isSubscribed = true
                    if (mainFragment == null) mainFragment = MainFragment()
                    mainFragment?.let {
                        UiHelpers.invokeSafely(
                            SwitchCallback(
                                it,
                                3
                            )
                        )
                    }
                    isTutorialShown = false
                    isRatingDialogShown = false
                    isSubscribed = true
                    shareText = null
                }
            }
            7 -> {
                binding!!.run {
                    // GONE rather than INVISIBLE, so the slots also give up their layout space.
                    // Mode 8 is identical.
                    nativeAdPrimary.nativeContainerMain.visibility = View.GONE
                    nativeAdSecondary.nativeContainerMain.visibility = View.GONE
                }
            }
            8 -> {
                binding!!.run {
                    nativeAdPrimary.nativeContainerMain.visibility = View.GONE
                    nativeAdSecondary.nativeContainerMain.visibility = View.GONE
                }
            }
            9 -> {
                binding!!.run {
                    // The widget is made visible before the flip so the animation can be seen.
                    // Mode 10 only flips, leaving visibility as it is.
                    UiHelpers.show(floatingWidgetParent)
                    UiHelpers.flipCardAnimation(floatingWidgetParent)
                }
            }
            10 -> {
                binding!!.run {
                    UiHelpers.flipCardAnimation(floatingWidgetParent)
                }
            }
            else -> {
                binding!!.run {
                    // Reached by any mode not matched above.
                    UiHelpers.hide(timerLayout)
                    UiHelpers.hide(floatingWidgetParent)
                }
            }
            }
        }
    }
}
