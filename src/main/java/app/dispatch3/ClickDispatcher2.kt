/*
 * Sends one click to a behaviour chosen by kind, casting target to the type that kind expects, so
 * a mismatched pair throws ClassCastException at click time. Kinds 3 to 5 drive the player
 * settings popup: a settings row opens a sub-list or closes the popup, and the two track options
 * rebuild TrackParameters from the current ones and apply them through PlayerEngine. Other kinds
 * flip fragment UI, log events through MainActivity, start animations, edit text fields behind
 * end-icon delegates or pass the view on to a handler on the target. Every kind of 24 or more
 * falls through to the password-toggle branch.
 */
package app.dispatch3

import app.ui.actions.MainActivityAction as ActivityAction
import app.ui.actions.ChooseTemplateAction
import app.generation.NavigationViewModel
import app.ui2.DialogShowRunnable
import endicons.ClearTextIconDelegate
import endicons.DropdownIconDelegate
import endicons.PasswordToggleIconDelegate
import app.ui2.DialogHostFragment
import app.wrap.BitmapUtils as NetworkChecker
import playback.PlayerHandle
import playbase.CommandPlayer
import playercontrols.ControlsAnimator
import playercontrols.PlayerControls
import playercontrols.SettingViewHolder
import playercontrols.TrackOptionsAdapter
import playimpl.PlayerEngine
import trackselect.TrackParameters
import trackselect.TrackParametersBuilder
import app.locale.UiHelpers as ViewUtils

import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.S_2
import com.inmobi.media.E8
import com.inmobi.media.x2_2
import com.my.target.d_2
import com.my.target.l9_2
import com.my.target.x_2
import com.my.target.x8
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import com.gardevex.funswap.presentation.ui.fragments.MainFragment
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment

import kotlin.system.exitProcess

/**
 * Click listener that forwards to the behaviour selected by [kind].
 */
class ClickDispatcher2(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> E8.a(target as E8, v)
            1 -> x2_2.a(target as x2_2, v)
            2 -> {
                val controls = target as PlayerControls
                // Negates the current flag, so repeated clicks alternate between the two states.
                controls.updateFullscreen(!controls.fullscreen)
            }
            3 -> {
                val controls = (target as TrackOptionsAdapter).controlView
                val player: PlayerHandle? = controls.player
                // With no player, or when isCommandAvailable(29) returns false, nothing changes
                // and the popup stays open.
                if (player != null && (player as CommandPlayer).isCommandAvailable(29)) {
                    val parameters: TrackParameters = (controls.player as PlayerEngine).currentTrackParameters()
                    val engine = controls.player
                    // The builder starts from the player's current parameters, so only the calls
                    // below make the new ones differ.
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverrides(1)
                    builder.enableType(1)
                    val updated = TrackParameters(builder)
                    (engine as PlayerEngine).setTrackParameters(updated)
                    val label = controls.resources.getString(R.string.exo_track_selection_auto)
                    // Slot 1 is the row that case 4 maps to the track-selection list, so that row
                    // now shows the auto label.
                    controls.settingsAdapter.subtexts[1] = label
                    controls.settingsWindow.dismiss()
                }
            }
            4 -> {
                val holder = target as SettingViewHolder
                // An unbound holder reports -1 (RecyclerView.NO_POSITION), which falls to the else
                // branch and only closes the popup.
                val position = holder.bindingAdapterPosition
                val controls = holder.controlView
                val anchor = controls.settingsButton
                // Row 0 opens the speed list and row 1 opens the track list, both anchored to the
                // settings button. Any other row closes the popup.
                if (position == 0) {
                    controls.displaySettingsWindow(controls.speedAdapter, anchor)
                } else if (position == 1) {
                    controls.displaySettingsWindow(controls.trackSelectionAdapter, anchor)
                } else {
                    controls.settingsWindow.dismiss()
                }
            }
            5 -> {
                val controls = (target as TrackOptionsAdapter).controlView
                val player: PlayerHandle? = controls.player
                // This uses the same player and command guard as kind 3, but it clears a different
                // override type and resets the language preferences.
                if (player != null && (player as CommandPlayer).isCommandAvailable(29)) {
                    val parameters: TrackParameters = (controls.player as PlayerEngine).currentTrackParameters()
                    val engine = controls.player
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverrides(3)
                    builder.ignoredSelectionFlags = -3
                    builder.setPreferredLanguages(emptyArray<String>())
                    builder.selectUndetermined = false
                    val updated = TrackParameters(builder)
                    (engine as PlayerEngine).setTrackParameters(updated)
                    // Unlike kind 3, no row subtext is updated before the popup closes.
                    controls.settingsWindow.dismiss()
                }
            }
            6 -> {
                val animator = target as ControlsAnimator
                // The timeout is reset on every click, even when the view id matches neither
                // button and no animation starts.
                animator.resetHideTimeout()
                if (v.id == R.id.add_item) {
                    animator.addAnimator.start()
                } else if (v.id == R.id.remove_item) {
                    animator.removeAnimator.start()
                }
            }
            7 -> (target as d_2).a(v)
            8 -> (target as l9_2).a(v)
            9 -> (target as x_2).a(v)
            10 -> (target as x8).a(v)
            11 -> ViewUtils.safeRun(DialogShowRunnable(target, 1))
            // resultViewModel.value is cast to NavigationViewModel, and any other type throws.
            12 -> NavigationViewModel.navigate((target as AiEnhancerFragment).resultViewModel.value as NavigationViewModel, R.id.action_aiEnhancerFragment_to_subscriptionFragment)
            13 -> ViewUtils.safeRun(ChooseTemplateAction(target as ChooseTemplateFragment, 1))
            14 -> {
                val fragment = target as HomeFragment
                // binding!! throws NullPointerException if binding is null when the click arrives.
                ViewUtils.hideView(fragment.binding!!.widgetCross)
                ViewUtils.hideView(fragment.binding!!.floatingWidgetParent)
            }
            15 -> {
                val fragment = target as MainFragment
                val activity = fragment.activity
                // The event is logged only when the host is a MainActivity. If the fragment is
                // detached, finishAffinity is skipped but exitProcess(0) still ends the process.
                if (activity is MainActivity) {
                    activity.logEvent("app_exit")
                }
                fragment.activity?.finishAffinity()
                exitProcess(0)
            }
            16 -> {
                val activity = target as FragmentActivity
                (activity as MainActivity).logEvent("ob_premium_yearly_compare_buy_click")
                if (NetworkChecker.isConnected(activity)) {
                    ViewUtils.safeRun(ActivityAction(activity, 11))
                }
            }
            17 -> {
                val fragment = target as SwapResultFragment
                // Works as a mirror toggle. A scaleX of exactly 1.0 becomes -1.0 on both views,
                // and any other value, such as 0.5, resets both to 1.0. Only the main image's
                // scale is read, so the overlay follows it on each click.
                if (fragment.binding!!.resultImage.scaleX == 1.0f) {
                    fragment.binding!!.resultImage.scaleX = -1.0f
                    fragment.binding!!.resultImageOverlay.scaleX = -1.0f
                } else {
                    fragment.binding!!.resultImage.scaleX = 1.0f
                    fragment.binding!!.resultImageOverlay.scaleX = 1.0f
                }
            }
            18 -> (target as VideoResultFragment).showNativeAdDialog()
            19 -> MaxNativeAdView.b(target as MaxNativeAd, v)
            20 -> (target as S_2).cancel()
            21 -> {
                (target as com.google.android.material.datepicker.l).i0()
                throw NullPointerException()
            }
            22 -> {
                val delegate = target as ClearTextIconDelegate
                val editText = delegate.editText
                // With a null editText nothing happens. With a null text the clear is skipped but
                // the icon state is still refreshed.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }
            23 -> (target as DropdownIconDelegate).toggleDropdown()
            else -> {
                val delegate = target as PasswordToggleIconDelegate
                val field = delegate.editText
                if (field != null) {
                    // The caret position is read before the transformation is swapped and set
                    // again afterwards, so the caret stays where it was.
                    val selectionEnd = field.selectionEnd
                    val current = delegate.editText
                    // A masked field (PasswordTransformationMethod) becomes plain text. Any other
                    // state, including a null method, gets the mask.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.editText!!.transformationMethod = null
                    } else {
                        delegate.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, and setSelection is then
                    // skipped.
                    if (selectionEnd >= 0) {
                        delegate.editText!!.setSelection(selectionEnd)
                    }
                    // The icon is refreshed last, after the new transformation is in place.
                    delegate.refreshIconState()
                }
            }
        }
    }
}
