/*
 * Routes clicks from many views through one View.OnClickListener. The integer kind chosen at
 * construction selects a branch in onClick, and target and payload are cast to whatever that
 * branch expects, so a mismatched pair fails with ClassCastException only when the view is
 * clicked. Most branches read or write fields of the shared AppState object, check for a network
 * before moving on, log a session event through MainActivity, and change screens through
 * DialogHostFragment.navigateTo or NavigationViewModel. Kind 12 builds a bottom sheet whose
 * buttons get their own listeners (ClickDispatcher kind 10 and ClickDispatcher2), so one click can
 * lead to further dispatcher instances.
 */
package app.dispatch3

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.adapters2.BeforeAfterAdapter
import app.adapters2.ItemClickHolder
import app.adapters2.MediaAdapter
import app.adapters2.TemplateCategoryAdapter
import app.adapters2.TemplateItemAdapter
import app.avatar.SwapRequest
import app.ads.PremiumState as OfferStore
import app.bindings.DialogBinding
import app.config.AdConfig2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.generation.NavigationViewModel
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.UiHelpers
import app.navigation.StartupAction
import com.google.android.material.bottomsheet.BottomSheetDialog as AppSheetDialog
import databinding.ChooseTemplateBinding
import app.ui.actions.CreationsFragmentCheckCoroutine
import app.ui.actions.MainFragmentCallback
import app.ui.actions.showSavedImageCoroutine
import app.ui2.ClosedCallback
import app.ui2.DialogHostFragment
import app.ui2.DialogShowRunnable
import app.ui2.DismissDialogRunnable
import app.views.LoadHomeDataUseCase
import app.views.ViewBinder
import app.wrap.BitmapUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.inmobi.media.D7_2
import com.inmobi.media.d8_2
import com.my.target.common.menu.MenuAction
import com.my.target.g_2
import com.my.target.m8_2
import com.my.target.p8_2
import com.my.target.pb_2
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.BeforeAfterItem
import com.gardevex.funswap.domain.models.TemplateDataResponse
import com.gardevex.funswap.domain.models.TemplateItems
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment
import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import com.gardevex.funswap.presentation.ui.fragments.MainFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumYearlyComparisonFragment
import com.gardevex.funswap.presentation.ui.fragments.SavedImageFragment
import com.gardevex.funswap.presentation.ui.fragments.ShowSavedImageFragment
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment
import kotlin.jvm.internal.Ref

/**
 * Shared click listener; [kind] selects the handler, [target] and [payload] are its arguments.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * The clicked view is passed on only by kinds 0 to 3. Every other branch works only from
     * target, payload and AppState.
     */
    override fun onClick(view: View) {
        // Kinds 0 to 19 have their own branches. Any other value, including a negative one, falls
        // to the else branch, which expects a FragmentActivity target and a VideoResultFragment
        // payload.
        when (kind) {
            // Kinds 0 to 3 add no logic of their own: each one hands the payload and the clicked
            // view to an a method for the target.
            0 -> d8_2.a(target as d8_2, payload as D7_2, view)
            1 -> (target as g_2).a(payload as MenuAction, view)
            2 -> (target as p8_2).a(payload as m8_2, view)
            3 -> (target as pb_2).a(payload as m8_2, view)
            4 -> {
                // If the adapter has no callback, the click is ignored. Otherwise the callback's
                // fragment must be a CreationsFragment.
                val adapter = target as MediaAdapter
                val onItemClick = adapter.callback
                if (onItemClick != null) {
                    val uri = payload as String
                    val creationsViewModel = onItemClick.fragment as CreationsFragment
                    // The check runs on Dispatchers.IO in a new scope, so onClick returns before
                    // the check finishes.
                    CoroutineScope(Dispatchers.IO).launch { CreationsFragmentCheckCoroutine(creationsViewModel, uri)() }
                }
            }
            5 -> {
                // With no binding the click is ignored. When the device is offline, only the toast
                // below is shown. When it is online, the item's category picks one of three paths:
                // the ghibli string, the all_templates string, or any other category.
                val adapter = target as BeforeAfterAdapter
                val onItemClick = adapter.binding
                if (onItemClick != null) {
                    val item = payload as BeforeAfterItem
                    val activity = onItemClick.payload as FragmentActivity
                    if (BitmapUtils.isNetworkAvailable(activity)) {
                        // Categories are compared with localized string resources, so the match
                        // depends on the strings of the current locale.
                        val isGhibli = item.category == activity.getString(R.string.ghibli)
                        val target = onItemClick.extra as HomeFragment
                        // Example: for an all_templates item, isGhibli is false, this test passes,
                        // and the ghibli test below fails. The branch then logs the avatar event
                        // and calls openUploadScreen on the HomeFragment.
                        if (isGhibli || item.category == activity.getString(R.string.all_templates)) {
                            if (item.category == activity.getString(R.string.ghibli)) {
                                (activity as MainActivity).logSessionEvent("ghibli_temp_open_frm_home")
                                // Creates the shared MainFragment on first use. The copy into a
                                // local and the second null check are needed because a mutable
                                // property of another object cannot be smart-cast.
                                if (AppState.mainFragment == null) {
                                    AppState.mainFragment = MainFragment()
                                }
                                val mainFragment = AppState.mainFragment
                                if (mainFragment != null) {
                                    UiHelpers.invokeSafely(MainFragmentCallback(mainFragment, 3))
                                }
                                // These four AppState fields are written only after the callback
                                // has been handed to invokeSafely.
                                AppState.isTutorialShown = false
                                AppState.isRatingDialogShown = false
                                AppState.isSubscribed = true
                                AppState.filterName = null
                            } else {
                                (activity as MainActivity).logSessionEvent("avatar_temp_open_frm_home")
                                target.openUploadScreen()
                            }
                        } else {
                            (activity as MainActivity).logSessionEvent("${item.title}_temp_open_frm_home")
                            // navigateTo receives null as its second argument, so this branch
                            // passes the category ID and title on only through AppState.retryCount
                            // and AppState.cacheKey.
                            val categoryID = item.categoryID
                            val item2 = item.title
                            AppState.retryCount = categoryID
                            AppState.cacheKey = item2
                            AppState.isAdShown = true
                            DialogHostFragment.navigateTo(target, null, R.id.resultFragment, 5)
                        }
                    } else {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity, activity.getString(R.string.internet_disconnected), 0).show()
                    }
                }
            }
            6 -> {
                // Forwards the SwapRequest payload to the holder's listener. If there is no
                // listener, the click is ignored.
                val viewHolder = target as ItemClickHolder
                val listener = viewHolder.clickListener
                if (listener != null) {
                    listener.select(payload as SwapRequest)
                }
            }
            7 -> {
                // This branch acts only when the adapter has a listener and the fragment's
                // activity is a MainActivity. When offline, it only shows a toast.
                val adapter = target as TemplateCategoryAdapter
                val listener = adapter.itemListener
                if (listener != null) {
                    val item = payload as TemplateDataResponse
                    val target = listener.target as ChooseTemplateFragment
                    val activity = target.activity
                    if (activity != null && activity is MainActivity) {
                        if (BitmapUtils.isNetworkAvailable(activity)) {
                            // The template is stored before the navigation check, so it stays in
                            // AppState even when no navigation follows.
                            AppState.currentTemplateData = item
                            // Navigates only while the shared NavigationViewModel's pendingId
                            // still equals chooseTemplateFragment. Any other pendingId leaves the
                            // user on the current screen.
                            if ((target.templatesViewModel.value as NavigationViewModel).pendingId == R.id.chooseTemplateFragment) {
                                DialogHostFragment.navigateTo(target, null, R.id.resultFragment, 5)
                            }
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.internet_disconnected), 0).show()
                        }
                    }
                }
            }
            8 -> {
                // Forwards the TemplateItems payload to the adapter's listener. If there is no
                // listener, the click is ignored.
                val adapter = target as TemplateItemAdapter
                val listener = adapter.itemClickListener
                if (listener != null) {
                    listener.onItemSelected(payload as TemplateItems)
                }
            }
            9 -> {
                // The action runs first, then the dismissal is handed to invokeSafely. If the
                // action throws, the dialog is not dismissed.
                val action = target as () -> Unit
                action.invoke()
                val dialog = payload as AlertDialog
                UiHelpers.invokeSafely(DismissDialogRunnable(dialog, 4))
            }
            10 -> {
                // ClosedCallback is invoked as a function before the sheet is passed to
                // DialogShowRunnable with mode 0. Kind 12 wires this kind to the premium sheet's
                // navigate button.
                val action = target as ClosedCallback
                action.invoke()
                val dialog = payload as AppSheetDialog
                UiHelpers.invokeSafely(DialogShowRunnable(dialog, 0))
            }
            11 -> {
                // The cancel event is logged only when the host's activity is a MainActivity, but
                // the dialog is dismissed in every case.
                val fragment = target as DialogHostFragment
                val activity = fragment.activity
                if (activity != null && activity is MainActivity) {
                    (activity as MainActivity).logSessionEvent("rate_us_dialouge_cancel")
                }
                val dialog = payload as AlertDialog
                // dismiss can throw IllegalArgumentException when the window is already detached.
                // That exception is ignored, and any other exception propagates.
                try {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                } catch (e: java.lang.IllegalArgumentException) {
                }
            }
            12 -> {
                val dialog = target as Dialog
                // AppState.isLoggedIn works here as a switch. When it is false, this branch builds
                // and shows the premium sheet. When it is true, it closes the target dialog,
                // notifies the listener and clears the flag. Kind 15 sets the flag to true before
                // calling showPremiumDialog.
                if (!AppState.isLoggedIn) {
                    Log.i("checkDialog", "showPremiumDialog: 3")
                    // Wraps the outer dialog with mode 0. Kind 10 invokes it when the sheet's
                    // navigate button is pressed.
                    val closedCallback = ClosedCallback(dialog, 0)
                    val fragment = payload as DialogHostFragment
                    val activity = fragment.activity
                    if (activity != null && activity is MainActivity) {
                        // Inflated without a parent. The sheet supplies the parent later in
                        // setContentView.
                        val root2 = LayoutInflater.from(activity).inflate(R.layout.dialog_premium, null, false)
                        // Id of the first required view that was not found, for the error message.
                        var missingId = R.id.t3_later
                        // Each lookup first sets missingId to the ID it is about to search for.
                        // Example: if t3_later is found but navigate_to is not, missingId is
                        // navigate_to, the nesting is skipped, and the exception below names that
                        // view.
                        val t3dLater = ViewBinder.findChildViewById(R.id.t3_later, root2) as TextView?
                        if (t3dLater != null) {
                            missingId = R.id.navigate_to
                            val navigateTo = ViewBinder.findChildViewById(R.id.navigate_to, root2) as TextView?
                            if (navigateTo != null) {
                                // Assumes the inflated layout's root is a ConstraintLayout. Any
                                // other root type throws ClassCastException here.
                                val root = root2 as ConstraintLayout
                                missingId = R.id.premium_layout
                                val premiumLayout = ViewBinder.findChildViewById(R.id.premium_layout, root2) as TextView?
                                if (premiumLayout != null) {
                                    missingId = R.id.include_premium_layout
                                    val includePremiumLayout = ViewBinder.findChildViewById(R.id.include_premium_layout, root2) as TextView?
                                    if (includePremiumLayout != null) {
                                        val premiumDialogHomeBinding = LoadHomeDataUseCase(root = root, btnLater = t3dLater, btnNavigateTo = navigateTo, premiumLayout = root, tvTitle = premiumLayout, tvPremium = includePremiumLayout)
                                        val bottomSheetDialog = AppSheetDialog(activity)
                                        // The content is set before show, and the dark-theme
                                        // colors below are applied after the sheet is already
                                        // visible.
                                        bottomSheetDialog.setContentView(root)
                                        bottomSheetDialog.show()
                                        if (AdConfig2.isDarkTheme) {
                                            root.setBackgroundResource(R.drawable.dark_color_grey_93)
                                            navigateTo.setBackgroundResource(R.drawable.rounded)
                                            navigateTo.setTextColor(Color.WHITE)
                                            premiumLayout.setTextColor(Color.WHITE)
                                            includePremiumLayout.setTextColor(Color.WHITE)
                                        }
                                        // Touching outside does not cancel the sheet, so it closes
                                        // only through the button handlers.
                                        bottomSheetDialog.setCanceledOnTouchOutside(false)
                                        // The navigate button runs the ClosedCallback for the
                                        // outer dialog and then passes the sheet to
                                        // DialogShowRunnable. The later button is handled by
                                        // ClickDispatcher2 with mode 11.
                                        navigateTo.setOnClickListener(ClickDispatcher(10, closedCallback, bottomSheetDialog))
                                        t3dLater.setOnClickListener(ClickDispatcher2(bottomSheetDialog, 11))
                                        // Returning here skips the exception. This point is
                                        // reached only when all four views were found.
                                        return
                                    }
                                }
                            }
                        }
                        // Reached only when a lookup returned null. getResourceName turns the
                        // numeric ID into its resource name for the message.
                        val resName = root2.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: $resName")
                    }
                } else {
                    Log.i("checkDialog", "showPremiumDialog: 2")
                    // As in kind 11, only an IllegalArgumentException from dismiss is ignored.
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: java.lang.IllegalArgumentException) {
                    }
                    // If no resultListener is set, this call is skipped.
                    AppState.resultListener?.onPremiumDialogClosed()
                    // Clears the flag, so the next click with this listener builds the sheet again
                    // unless something sets the flag back to true.
                    AppState.isLoggedIn = false
                }
            }
            13 -> {
                // Ref.BooleanRef is the box Kotlin uses for a captured mutable var, so this toggle
                // is visible to the code that created the listener. Example: when element is true,
                // the empty ic_cb image is shown and element becomes false.
                val ref = target as Ref.BooleanRef
                val aboolean = ref.element
                val binding = payload as DialogBinding
                if (aboolean) {
                    (binding.checkView as ImageView).setImageDrawable(null)
                    (binding.checkView as ImageView).setImageResource(R.drawable.ic_cb)
                    ref.element = false
                } else {
                    (binding.checkView as ImageView).setImageDrawable(null)
                    (binding.checkView as ImageView).setImageResource(R.drawable.ic_cb_fill)
                    ref.element = true
                }
            }
            14 -> {
                // Retry action for the template screen. It needs a MainActivity and a network, and
                // when offline it only shows a toast.
                val activity = (target as ChooseTemplateFragment).activity
                if (activity != null && activity is MainActivity) {
                    val activity = activity as MainActivity
                    if (MainActivity.isNetworkAvailable(activity)) {
                        val binding = payload as ChooseTemplateBinding
                        // Hides the no-network layout and shows all three loading layouts before
                        // StartupAction(activity, 1) runs.
                        val noNetLayout = binding.noNetLayout
                        UiHelpers.hide(noNetLayout)
                        val shimmerLayout = binding.shimmerLayout as ShimmerFrameLayout
                        UiHelpers.show(shimmerLayout)
                        val shimmerLayout2 = binding.shimmerLayout2 as ShimmerFrameLayout
                        UiHelpers.show(shimmerLayout2)
                        val shimmerLayout3 = binding.shimmerLayout3 as ShimmerFrameLayout
                        UiHelpers.show(shimmerLayout3)
                        UiHelpers.invokeSafely(StartupAction(activity, 1))
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.internet_disconnected), 0).show()
                    }
                }
            }
            15 -> {
                val fragmentActivity = target as FragmentActivity
                (fragmentActivity as MainActivity).logSessionEvent("premium_50_offer_home_widget_clicked")
                // homeOfferVariant 0 opens premiumFragment, but only when homeFragment.userState
                // is below 1800000 and the offer value is not blank. Variant 1 sets
                // AppState.isLoggedIn and shows the premium dialog. Example: variant 2 passes the
                // outer test, fails the inner one, and does nothing beyond logging.
                val variant = AdConfig2.homeOfferVariant
                val homeFragment = payload as HomeFragment
                if (variant != 0) {
                    if (variant == 1) {
                        AppState.isLoggedIn = true
                        homeFragment.showPremiumDialog(fragmentActivity)
                    }
                } else if (homeFragment.userState < 1800000L && !OfferStore.getOfferValue().isBlank()) {
                    DialogHostFragment.navigateTo(homeFragment, null, R.id.premiumFragment, 4)
                }
            }
            16 -> {
                // Logs the event, then asks the comparison fragment for premium access. There are
                // no other conditions.
                val fragmentActivity = target as FragmentActivity
                (fragmentActivity as MainActivity).logSessionEvent("try_limited_pressed")
                (payload as PremiumYearlyComparisonFragment).requestPremiumAccess()
            }
            17 -> {
                val fragment = target as SavedImageFragment
                // Acts only when the shared view model's pendingId equals creationFragment.
                // Otherwise the click does nothing.
                if (fragment.getSharedViewModel().pendingId == R.id.creationFragment) {
                    AppState.isUploading = false
                    (payload as FragmentActivity as MainActivity).logSessionEvent("back_from_swap_after_save")
                    NavigationViewModel.emitNavigationEvent(fragment.getSharedViewModel(), R.id.CreationFragment)
                }
            }
            18 -> {
                val target = target as ShowSavedImageFragment
                // The coroutine is launched only when cameraFilePath is set and listed in
                // pendingUploads. The path is removed from both lists right after the launch,
                // without waiting for the coroutine.
                if (AppState.cameraFilePath != null && AppState.pendingUploads.contains(AppState.cameraFilePath as Any)) {
                    CoroutineScope(Dispatchers.IO).launch { showSavedImageCoroutine(target) }
                    AppState.pendingUploads.remove(AppState.cameraFilePath as Any)
                    AppState.recentImages.remove(AppState.cameraFilePath as Any)
                }
                // The deleted toast appears whenever the activity is a MainActivity, even if the
                // path was not found in pendingUploads.
                val activity = target.activity
                if (activity != null && activity is MainActivity) {
                    Toast.makeText(activity, target.getString(R.string.img_deleted_successfully), 0).show()
                }
                val dialog = payload as AlertDialog
                // The dismissal is handed to invokeSafely with mode 11 before the shared view
                // model's lifecycle check starts.
                UiHelpers.invokeSafely(DismissDialogRunnable(dialog, 11))
                (target.sharedViewModel.value as NavigationViewModel).startLifecycleCheck()
            }
            19 -> {
                AppState.isRefreshing = true
                PremiumFragment.screenTag = "home"
                // The elapsed time is stored on the fragment first, so the later checks on
                // target.timestamp see this same value.
                val timestamp = AppPreferences.getSessionElapsedMillis(payload as FragmentActivity)
                val target = target as UploadTabFragment
                target.timestamp = timestamp
                // premiumScreenVariant 0 goes through the rules below. Variant 1 opens
                // gemsFragment. Any other value opens gemsSecondDialog in dark theme and
                // gemsDialog otherwise.
                if (AdConfig2.premiumScreenVariant == 0) {
                    if (AppState.isNotificationEnabled) {
                        // In every dialogVariant switch here, values 1 and 2 both open
                        // rateDialogue, 3 opens remindLaterDialog, and any other value navigates
                        // nowhere.
                        when (AdConfig2.dialogVariant) {
                            1 -> DialogHostFragment.navigateTo(target, null, R.id.rateDialogue, 5)
                            2 -> DialogHostFragment.navigateTo(target, null, R.id.rateDialogue, 5)
                            3 -> DialogHostFragment.navigateTo(target, null, R.id.remindLaterDialog, 5)
                        }
                    } else if (target.spanCount <= 0 && (timestamp >= 1800000L || AppState.isFullscreen || OfferStore.getOfferValue().isBlank())) {
                        when (AdConfig2.dialogVariant) {
                            1 -> DialogHostFragment.navigateTo(target, null, R.id.rateDialogue, 5)
                            2 -> DialogHostFragment.navigateTo(target, null, R.id.rateDialogue, 5)
                            3 -> DialogHostFragment.navigateTo(target, null, R.id.remindLaterDialog, 5)
                        }
                    } else if (AppState.pageIndex != 2 || target.spanCount <= 0 || target.timestamp >= 1800000L || AppState.isFullscreen || OfferStore.getOfferValue().isBlank()) {
                        // Example: pageIndex 1 passes this test and falls to remindLaterDialog.
                        // pageIndex 3 with a recent timestamp, fullscreen off and an offer set
                        // fails it and opens premiumFragment.
                        if (AppState.pageIndex < 3 || target.timestamp >= 1800000L || AppState.isFullscreen || OfferStore.getOfferValue().isBlank()) {
                            val pageIndex = AppState.pageIndex
                            if (pageIndex == 3) {
                                when (AdConfig2.dialogVariant) {
                                    1 -> DialogHostFragment.navigateTo(target, null, R.id.rateDialogue, 5)
                                    2 -> DialogHostFragment.navigateTo(target, null, R.id.rateDialogue, 5)
                                    3 -> DialogHostFragment.navigateTo(target, null, R.id.remindLaterDialog, 5)
                                }
                            } else if (pageIndex >= 4) {
                                // Pages from 4 up are switched on laterDialogVariant instead of
                                // dialogVariant.
                                when (AdConfig2.laterDialogVariant) {
                                    1 -> DialogHostFragment.navigateTo(target, null, R.id.rateDialogue, 5)
                                    2 -> DialogHostFragment.navigateTo(target, null, R.id.rateDialogue, 5)
                                    3 -> DialogHostFragment.navigateTo(target, null, R.id.remindLaterDialog, 5)
                                }
                            } else {
                                DialogHostFragment.navigateTo(target, null, R.id.remindLaterDialog, 5)
                            }
                        } else {
                            DialogHostFragment.navigateTo(target, null, R.id.premiumFragment, 5)
                        }
                    } else {
                        DialogHostFragment.navigateTo(target, null, R.id.premiumFragment, 5)
                    }
                } else if (AdConfig2.premiumScreenVariant == 1) {
                    DialogHostFragment.navigateTo(target, null, R.id.gemsFragment, 5)
                } else if (AdConfig2.isDarkTheme) {
                    DialogHostFragment.navigateTo(target, null, R.id.gemsSecondDialog, 5)
                } else {
                    DialogHostFragment.navigateTo(target, null, R.id.gemsDialog, 5)
                }
            }
            else -> {
                // Reached for any kind outside 0 to 19. It always logs the event, but sets up
                // navigation only while pendingId equals videoResultFragment and a NavController
                // is present.
                val fragmentActivity = target as FragmentActivity
                (fragmentActivity as MainActivity).logSessionEvent("generate_new_video")
                val fragment = payload as VideoResultFragment
                if (fragment.resultViewModel.pendingId == R.id.videoResultFragment) {
                    val navController = fragment.resultViewModel.navController
                    if (navController != null) {
                        fragment.resultViewModel.setupNavigation(navController)
                    }
                }
            }
        }
    }
}
