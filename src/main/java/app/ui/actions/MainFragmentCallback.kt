/*
 * Runs one of several main-screen tasks when invoked as a no-argument function, with the task
 * chosen by the case number given at construction. Case 0 hooks back presses, cases 1 and 3 switch
 * the bottom navigation to the upload tab, and case 2 sets up the screen, its session count and
 * its banner. Any other number opens a bottom sheet with a native ad on the home tab, or returns
 * to the home tab from any other tab. Every case reads the fragment's binding or activity,
 * together with shared flags in AppState, PremiumState and AdConfig2, so a case that uses the
 * binding needs a live one when it runs.
 */
package app.ui.actions

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.MainFragment
import app.config.AdConfig2
import ads.nativead.NativeAdBinding
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.UiHelpers
import app.ads.InterstitialAdManager
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import app.ads.PremiumState
import app.ui2.BackPressCallback
import app.ui.bindings.DialogBinding
import app.dispatch3.ClickDispatcher2
import app.ui.common.DelayedRunnable
import app.ui.TaskRunner
import app.ui.tasks.WindowInsetsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * $caseId selects the branch in invoke: 0 to 3 each have their own branch, and every other value,
 * negative ones included, takes the bottom-sheet branch.
 */
class MainFragmentCallback(
    val `$fragment`: MainFragment,
    val `$caseId`: Int
) : Function0<Unit> {
    /**
     * The view work in every branch must run on the main thread; in case 2 only the session-count
     * write is moved to another dispatcher.
     */
    override fun invoke() {
        val fragment = `$fragment`
        when (`$caseId`) {
            0 -> {
                // The callback is stored on the fragment even when no activity is attached, and in
                // that case it is kept but never registered with a dispatcher.
                val callback = BackPressCallback(6, fragment)
                fragment.backPressedCallback = callback
                val owner = fragment.activity
                if (owner != null) {
                    // Without a LifecycleOwner argument, the callback stays registered until it is
                    // removed explicitly rather than following a lifecycle.
                    owner.onBackPressedDispatcher.addCallback(callback)
                }
            }

            1 -> {
                // The flag is cleared before the tab switch, so one setting of the flag causes one
                // switch, not one on every invoke.
                if (AppState.isUploading) {
                    AppState.isUploading = false
                    val binding = fragment.binding
                    // checkNotNull throws IllegalStateException when the fragment's binding is
                    // null.
                    checkNotNull(binding)
                    (binding.bottomNav as BottomNavigationView).selectedItemId = R.id.uploadTab
                }
            }

            2 -> {
                run {
                    // The tab host has no nested nav host (its tabs are the bottom navigation's
                    // child fragments), so there is no nav controller to hand the bottom navigation.
                    val fragmentById = fragment.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
                    val navController = fragmentById?.navController
                    val binding2 = fragment.binding
                    checkNotNull(binding2)
                    // post queues TaskRunner on the view's message queue, so it runs after this
                    // code returns rather than inline; without a nav controller nothing is queued.
                    if (navController != null) (binding2.bottomNav as BottomNavigationView).post(TaskRunner(17, fragment, navController))
                    // A zero delay still defers DelayedRunnable to the queue, behind the
                    // TaskRunner posted just above, instead of running it now.
                    val binding3 = fragment.binding
                    checkNotNull(binding3)
                    (binding3.bottomNav as BottomNavigationView).postDelayed(DelayedRunnable(fragment, 24), 0L)
                    val context = fragment.context
                    if (context != null) {
                        // Store the incremented session count in the background
                        val sessionCount = AppState.sessionCount + 1
                        // The count is computed here on the main thread and only the write goes to
                        // Dispatchers.IO, so with AppState.sessionCount at 4 the value 5 is saved
                        // while AppState still reads 4; the exception handler receives any failure
                        // of the save.
                        CoroutineScope(Dispatchers.IO + AppPreferences.exceptionHandler).launch {
                            AppPreferences.saveSessionCount(context, sessionCount)
                        }
                    }
                    val binding4 = fragment.binding
                    checkNotNull(binding4)
                    (binding4.bottomNav as BottomNavigationView).background = null
                    // The insets listener is installed only when the device runs API level 30
                    // exactly; every other version keeps the decor view's default inset handling.
                    if (Build.VERSION.SDK_INT == 30) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val window = activity.window
                            if (window != null) {
                                val decorView = window.decorView
                                if (decorView != null) {
                                    ViewCompat.setOnApplyWindowInsetsListener(decorView, WindowInsetsAction(fragment, 24))
                                }
                            }
                        }
                    }
                    val activity2 = fragment.activity
                    if (activity2 is MainActivity) {
                        // With no network at this moment the banner container is hidden, and
                        // nothing here shows it again once the network returns; a host other than
                        // MainActivity skips the check.
                        if (!InterstitialAdManager.isNetworkConnected(activity2)) {
                            val binding5 = fragment.binding
                            checkNotNull(binding5)
                            val frameLayout = binding5.adViewContainer as FrameLayout
                            UiHelpers.hide(frameLayout)
                        }
                    }
                }
            }

            3 -> {
                // Unlike case 1, this switch to the upload tab neither depends on
                // AppState.isUploading nor clears it.
                val binding4 = fragment.binding
                checkNotNull(binding4)
                (binding4.bottomNav as BottomNavigationView).selectedItemId = R.id.uploadTab
            }

            else -> {
                // The tab host has no nested nav host: the tab shown is the bottom navigation's
                // selected item.
                val f2 = fragment.childFragmentManager.findFragmentById(R.id.nav_host_fragment)
                val navHostFragment: NavHostFragment? = if (f2 is NavHostFragment) f2 else null
                val navController2 = navHostFragment?.navController
                // A null binding gives a null id, which goes to changeToHome just like any tab
                // other than home.
                val id = fragment.binding?.bottomNavigation?.selectedItemId
                // The bottom sheet opens only on the home tab. Every other tab goes back to home.
                if (id != null && id == R.id.homePage) {
                    // On the home tab with a host that is not MainActivity, this branch does
                    // nothing at all.
                    val activity3 = fragment.activity
                    if (activity3 is MainActivity) {
                        // Inflated without a parent, so the root's layout_ attributes are not
                        // applied; the dialog gives the view its container when setContentView
                        // runs.
                        val view = LayoutInflater.from(activity3).inflate(R.layout.bottom_sheet_content_main, null, false)

                        // The three lookups are checked in turn, and the first missing view throws
                        // NullPointerException naming its resource at the end of this branch, so
                        // no dialog is built from an incomplete layout.
                        val id2 = view.findViewById<TextView>(R.id.ds)
                        if (id2 != null) {
                            val id3 = view.findViewById<View>(R.id.dialog_cross_icon)
                            if (id3 != null) {
                                val id4 = view.findViewById<View>(R.id.native_ad_container_main)
                                if (id4 != null) {
                                    val nativeAdBinding = NativeAdBinding.bind(id4)
                                    // The cast requires the inflated root to be a ConstraintLayout
                                    // and throws ClassCastException otherwise.
                                    val layout = view as ConstraintLayout
                                    val dialogBinding = DialogBinding(
                                        layout,
                                        id2,
                                        id3,
                                        nativeAdBinding,
                                        9
                                    )
                                    val bottomSheetDialog = BottomSheetDialog(activity3)
                                    bottomSheetDialog.setContentView(layout)
                                    // The sheet is shown before the ad container is sized and
                                    // filled, so the changes below apply to a dialog that is
                                    // already on screen.
                                    bottomSheetDialog.show()
                                    // Worked cases: 360 falls in the first range and gets the tall
                                    // height with style NATIVE_6C, 275 gets the compact height
                                    // with NATIVE_7B, and 300 changes neither height nor
                                    // visibility.
                                    val screenWidthDp = AdConfig2.screenWidthDp
                                    val frameLayout2 = nativeAdBinding.nativeContainerMain
                                    val linearLayout = nativeAdBinding.admobNativeContainerMain
                                    // Only two native layout codes, 350–399 and 270–279, get a fixed
                                    // container height and an ad. Any other code keeps the
                                    // inflated layout and loads nothing.
                                    if (350 <= screenWidthDp && screenWidthDp < 400) {
                                        val layoutParams = frameLayout2.layoutParams
                                        layoutParams.height = fragment.resources.getDimensionPixelSize(R.dimen.native_container_height_tall)
                                        frameLayout2.layoutParams = layoutParams
                                        // Each gate (not premium, network up, native ads enabled)
                                        // hides the container when it fails; only a null context
                                        // leaves the container as inflated without hiding it.
                                        if (!PremiumState.isPremium) {
                                            if (InterstitialAdManager.isNetworkConnected(activity3)) {
                                                if (AdConfig2.isNativeEnabled) {
                                                    val context2 = fragment.context
                                                    if (context2 != null) {
                                                        val nativeAd = NativeAdPreloader.exitNativeAd
                                                        // With no preloaded ad, the listener is set before
                                                        // loadNativeAd so the load's result reaches this
                                                        // dialog's binding; NativeAdPreloader holds a single
                                                        // listener, so opening another sheet replaces this
                                                        // one.
                                                        if (nativeAd == null) {
                                                            NativeAdPreloader.nativeAdListener = NativeAdListener(dialogBinding, bottomSheetDialog, context2, 0)
                                                            frameLayout2.visibility = View.VISIBLE
                                                            UiHelpers.invokeSafely(FrameLayoutClearAction(dialogBinding, 0))
                                                            NativeAdPreloader.loadNativeAd(context2, AdConfig2.nativeAdUnitId)
                                                        } else {
                                                            // A preloaded ad is shown at once and its slot is
                                                            // cleared, so this code does not show the same ad a
                                                            // second time.
                                                            NativeAdPreloader.showNativeAd(nativeAd, context2, frameLayout2, linearLayout, NativeAdStyle.NATIVE_6C, "")
                                                            NativeAdPreloader.exitNativeAd = null
                                                        }
                                                    }
                                                } else {
                                                    UiHelpers.hide(frameLayout2)
                                                }
                                            } else {
                                                UiHelpers.hide(frameLayout2)
                                            }
                                        } else {
                                            UiHelpers.hide(frameLayout2)
                                        }
                                    } else {
                                        if (270 <= screenWidthDp && screenWidthDp < 280) {
                                            val layoutParams2 = frameLayout2.layoutParams
                                            layoutParams2.height = fragment.resources.getDimensionPixelSize(R.dimen.native_container_height_compact)
                                            frameLayout2.layoutParams = layoutParams2
                                            if (!PremiumState.isPremium) {
                                                if (InterstitialAdManager.isNetworkConnected(activity3)) {
                                                    if (AdConfig2.isNativeEnabled) {
                                                        val context3 = fragment.context
                                                        if (context3 != null) {
                                                            val nativeAd2 = NativeAdPreloader.exitNativeAd
                                                            if (nativeAd2 == null) {
                                                                NativeAdPreloader.nativeAdListener = NativeAdListener(dialogBinding, bottomSheetDialog, context3, 1)
                                                                frameLayout2.visibility = View.VISIBLE
                                                                // Unlike the tall layout, the compact layout also
                                                                // shows the loading indicator while the ad loads.
                                                                nativeAdBinding.loadingAd.visibility = View.VISIBLE
                                                                UiHelpers.invokeSafely(FrameLayoutClearAction(dialogBinding, 1))
                                                                NativeAdPreloader.loadNativeAd(context3, AdConfig2.nativeAdUnitId)
                                                            } else {
                                                                NativeAdPreloader.showNativeAd(nativeAd2, context3, frameLayout2, linearLayout, NativeAdStyle.NATIVE_7B, "")
                                                                NativeAdPreloader.exitNativeAd = null
                                                            }
                                                        }
                                                    } else {
                                                        UiHelpers.hide(frameLayout2)
                                                    }
                                                } else {
                                                    UiHelpers.hide(frameLayout2)
                                                }
                                            } else {
                                                UiHelpers.hide(frameLayout2)
                                            }
                                        }
                                    }
                                    // Taps on the ds view go to ClickDispatcher2 case 15; the
                                    // return skips the throws below, which are reached only when a
                                    // lookup failed.
                                    id2.setOnClickListener(ClickDispatcher2(fragment, 15))
                                    return
                                }
                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.native_ad_container_main))
                            }
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dialog_cross_icon))
                        }
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ds))
                    }
                } else {
                    // changeToHome runs for every tab except home, and also when the binding is
                    // gone.
                    fragment.changeToHome()
                }
            }
        }
    }
}
