/*
 * Handles clicks on the settings screen, with the action fixed by the actionType given at
 * construction. Type 0 logs an event and sets shared flags, then opens a premium or ad screen
 * chosen from AdConfig2 values, the fragment's themeIndex and timestamp, AppState.pageIndex and
 * whether PremiumState has a SKU. Type 1 opens the biometric screen. Any other value builds a
 * three-choice feedback dialog. Results depend on the global state that other code leaves in
 * AppState, AdConfig2 and PremiumState.
 */
package app.ui.actions

import android.app.AlertDialog
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.PremiumFragment
import com.gardevex.funswap.presentation.ui.fragments.SettingsFragment
import app.ads.PremiumState
import app.config.AdConfig2
import app.dialogs.DialogClickListener
import app.locale.AppPreferences
import app.locale.AppState
import app.ui2.DialogDismissListener2
import app.ui2.DialogHostFragment
import app.viewbinding.ViewBinder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val actionType: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                fragment.lifecycleScope.launch { }

                val activityRef = fragment.activity
                if (activityRef is MainActivity) {
                    activityRef.logSessionEvent("premium_screen_setting")
                    AppState.isVipUser = true
                    PremiumFragment.screenTag = "settings"
                    // Refreshed only under a MainActivity. Otherwise the ladder below uses
                    // whatever timestamp the fragment already held.
                    fragment.timestamp =
                        AppPreferences.getSessionElapsedMillis(activityRef)
                }

                // Variant 1 goes straight to premium, and variant 0 runs the ladder below. Any
                // other value picks one of two premium ad screens by AdConfig2.useSecondAd.
                when (AdConfig2.adVariant) {
                    1 -> DialogHostFragment.navigateTo(fragment, action = R.id.action_settings_to_premium)

                    0 -> {
                        // With notifications enabled, primaryAdLevel alone decides: 1 or 2 open
                        // ad_settings and 3 opens ad_settings_1. Any other level navigates
                        // nowhere, and the level ladders further down use this same mapping.
                        if (AppState.isNotificationEnabled) {
                            when (AdConfig2.primaryAdLevel) {
                                2 -> DialogHostFragment.navigateTo(
                                    fragment,
                                    action = R.id.action_settings_to_ad_settings
                                )

                                3 -> DialogHostFragment.navigateTo(
                                    fragment,
                                    action = R.id.action_settings_to_ad_settings_1
                                )

                                1 -> DialogHostFragment.navigateTo(
                                    fragment,
                                    action = R.id.action_settings_to_ad_settings
                                )
                            }
                        } else if (fragment.themeIndex > 0 || (fragment.timestamp < 1800000L && !AppState.isFullscreen && !PremiumState.currentSku()
                                .isBlank())
                        ) {
                            // This block runs when themeIndex > 0, or when timestamp < 1800000
                            // with fullscreen off and a non-blank currentSku(). Example: pageIndex
                            // 2, themeIndex 1, timestamp 1000000, fullscreen off and a SKU set
                            // open ad_settings_2 here. The same values with timestamp 2000000 pass
                            // the outer test through themeIndex alone but fall to the else below.
                            if (AppState.pageIndex == 2 && fragment.themeIndex > 0 && fragment.timestamp < 1800000L && !AppState.isFullscreen && !PremiumState.currentSku()
                                    .isBlank()
                            ) {
                                DialogHostFragment.navigateTo(
                                    fragment,
                                    action = R.id.action_settings_to_ad_settings_2
                                )
                            } else if (AppState.pageIndex >= 3 && fragment.timestamp < 1800000L && !AppState.isFullscreen && !PremiumState.currentSku()
                                    .isBlank()
                            ) {
                                // This case ignores themeIndex. pageIndex 5 with themeIndex 0,
                                // timestamp 1000000, fullscreen off and a SKU also lands on
                                // ad_settings_2.
                                DialogHostFragment.navigateTo(
                                    fragment,
                                    action = R.id.action_settings_to_ad_settings_2
                                )
                            } else {
                                // Fallback when the timer or SKU tests fail. pageIndex 3 uses
                                // primaryAdLevel, 4 and up use secondaryAdLevel, and lower pages
                                // go to ad_settings_1.
                                if (AppState.pageIndex == 3) {
                                    when (AdConfig2.primaryAdLevel) {
                                        1 -> DialogHostFragment.navigateTo(
                                            fragment,
                                            action = R.id.action_settings_to_ad_settings
                                        )

                                        3 -> DialogHostFragment.navigateTo(
                                            fragment,
                                            action = R.id.action_settings_to_ad_settings_1
                                        )

                                        2 -> DialogHostFragment.navigateTo(
                                            fragment,
                                            action = R.id.action_settings_to_ad_settings
                                        )
                                    }
                                } else if (AppState.pageIndex >= 4) {
                                    when (AdConfig2.secondaryAdLevel) {
                                        1 -> DialogHostFragment.navigateTo(
                                            fragment,
                                            action = R.id.action_settings_to_ad_settings
                                        )

                                        3 -> DialogHostFragment.navigateTo(
                                            fragment,
                                            action = R.id.action_settings_to_ad_settings_1
                                        )

                                        2 -> DialogHostFragment.navigateTo(
                                            fragment,
                                            action = R.id.action_settings_to_ad_settings
                                        )
                                    }
                                } else {
                                    // Uses the NavController directly rather than
                                    // DialogHostFragment.navigateTo. Example: pageIndex 1 with
                                    // themeIndex 1 reaches this line whatever the timestamp.
                                    fragment.findNavController()
                                        .navigate(R.id.action_settings_to_ad_settings_1, null, null)

                                }
                            }
                        } else {
                            // Neither themeIndex nor the timer-and-SKU test passed, so only
                            // primaryAdLevel decides.
                            when (AdConfig2.primaryAdLevel) {
                                1 -> DialogHostFragment.navigateTo(
                                    fragment,
                                    action = R.id.action_settings_to_ad_settings
                                )

                                3 -> DialogHostFragment.navigateTo(
                                    fragment,
                                    action = R.id.action_settings_to_ad_settings_1
                                )

                                2 -> DialogHostFragment.navigateTo(
                                    fragment,
                                    action = R.id.action_settings_to_ad_settings
                                )
                            }
                        }
                    }

                    else -> fragment.findNavController().navigate(
                        if (AdConfig2.useSecondAd) R.id.action_settings_to_premium_ad else R.id.action_settings_to_premium_ad_2,
                        null,
                        null
                    )
                }

            }

            1 -> {
                // The flag is cleared after the navigation request on every click of this action.
                DialogHostFragment.navigateTo(fragment, action = R.id.action_settings_to_biometric)
                AppState.isAutoSaveEnabled = false
            }

            else -> {
                // Inflate dialog
                val activity = fragment.activity as? MainActivity ?: return  // Ensure safe cast

                // Reached only when the fragment's activity is a MainActivity; otherwise the click
                // does nothing.
                val inflater = fragment.layoutInflater
                // Inflated without a parent. Its root must be a ConstraintLayout for the cast when
                // the dialog is built.
                val dialogView = inflater.inflate(R.layout.ra_rate, null, false)

                // Looks up the dialog's views; yields the id of the first one that is missing
                val missingId = run bind@{
                    // A view found with another type makes the cast throw ClassCastException
                    // instead of yielding a missing id. The three radio buttons and the title are
                    // only checked for presence.
                    val cancelButton = ViewBinder.findChildView(R.id.cancel, dialogView) as AppCompatButton?
                        ?: return@bind R.id.cancel
                    ViewBinder.findChildView(R.id.fbFeature, dialogView) as AppCompatRadioButton?
                        ?: return@bind R.id.fbFeature
                    val okButton = ViewBinder.findChildView(R.id.ok, dialogView) as AppCompatButton?
                        ?: return@bind R.id.ok
                    ViewBinder.findChildView(R.id.fbOthers, dialogView) as AppCompatRadioButton?
                        ?: return@bind R.id.fbOthers
                    ViewBinder.findChildView(R.id.fbResult, dialogView) as AppCompatRadioButton?
                        ?: return@bind R.id.fbResult
                    val feedbackGroup = ViewBinder.findChildView(R.id.feedbackGroup, dialogView) as RadioGroup?
                        ?: return@bind R.id.feedbackGroup
                    ViewBinder.findChildView(R.id.tvTitle, dialogView) as TextView?
                        ?: return@bind R.id.tvTitle

                    // Shown only after all seven views were found, so a missing view never leaves
                    // a half-wired dialog on screen.
                    val alertDialog = AlertDialog.Builder(activity, R.style.DialogTheme)
                        .setView(dialogView as ConstraintLayout)
                        .show()

                    // One holder is shared by the load coroutine, the radio listener and the OK
                    // button's listener, so all three work on the same current selection.
                    val selectedFeedback = Ref.ObjectRef<String>()
                    selectedFeedback.element = ""

// Load saved feedback state
                    val loadJob = fragment.lifecycleScope.launch(Dispatchers.IO) {
                        // collectLatest keeps running on the IO dispatcher until the job is
                        // cancelled on dismiss or the fragment's lifecycle scope ends.
                        activity.feedbackStore.data.collectLatest { data ->
                            // Set feedback state if empty
                            if (selectedFeedback.element.isEmpty()) {
                                // Fills only an empty selection, so a choice made before the store
                                // emitted is kept. If the stored state is itself empty, later
                                // emissions can still fill it.
                                selectedFeedback.element = data.feedbackState
                            }
                        }
                    }

                    // Without this the collection would outlive the dialog and could still fill an
                    // empty selection after it closes.
                    alertDialog.setOnDismissListener { loadJob.cancel() }

// Handle radio button selection
                    feedbackGroup.setOnCheckedChangeListener { _, checkedId ->
                        selectedFeedback.element = when (checkedId) {
                            // Maps the checked button to its code. For example, clearCheck()
                            // reports -1, which falls to the else branch and resets the selection
                            // to empty.
                            R.id.fbResult -> "1"
                            R.id.fbFeature -> "2"
                            R.id.fbOthers -> "3"
                            else -> ""
                        }
                    }

// Submit feedback button
                    okButton.setOnClickListener(
                        DialogClickListener(1, activity, fragment, selectedFeedback, alertDialog)
                    )

// Dismiss dialog
                    cancelButton.setOnClickListener(DialogDismissListener2(alertDialog, 6))
                    // run is inline, so this return leaves onClick. The throw below is reached
                    // only when a lookup returned an id.
                    return
                }
                // Lookups stop at the first miss, so the message names only that view's resource,
                // e.g. the cancel button when it is absent.
                throw NullPointerException(
                    "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
                )
            }


        }
    }
}
