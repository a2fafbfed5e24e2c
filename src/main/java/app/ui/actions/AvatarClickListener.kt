/*
 * Routes every click on the avatar screen through one listener, with the constructor's mode
 * picking the branch. Modes 0, 7, 8, 9 and the else branch share one pattern for the five face
 * slots: an empty slot starts picking an image, and a filled one is marked selected and its URI
 * handed to the fragment before its dialog opens. Modes 2 and 6 inflate a dialog layout, verify
 * its child views and show it on the MainActivity. Modes 3, 4 and 5 reset filter or prompt state
 * or start speech input.
 */
package app.ui.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.app.Dialog as ContentDialog
import app.dispatch3.ClickDispatcher
import app.locale.AppState
import app.locale.UiHelpers
import app.ui2.DialogHostFragment
import app.bindings.DialogBinding
import app.views.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.AvatarFragment
import kotlin.jvm.internal.Ref

/**
 * The mode is fixed per instance, so each control needs its own listener; any value outside 0 to
 * 9, negatives included, behaves as the partner slot. Slot and prompt branches use binding!!, so
 * they throw if the fragment's binding is null.
 */
class AvatarClickListener(private val fragment: AvatarFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val b = fragment.binding!!
                // An empty preview means no image is in the mom slot yet; avatarPreview is set
                // first so it already names this slot when launchPicker or requestBillingRefresh
                // runs.
                if (AvatarFragment.Companion.hasNoDrawable(b.ifvMom) as Boolean) {
                    fragment.avatarPreview = b.ifvMom
                    // The picker opens only when checkMediaPermission returns true; otherwise
                    // requestBillingRefresh is called and launchPicker is not.
                    if (DialogHostFragment.checkMediaPermission(fragment)) fragment.launchPicker() else DialogHostFragment.requestBillingRefresh(fragment)
                } else fragment.outputUri?.let { u ->
                    val s = b.momSelected
                    // Reached only when the slot has an image and outputUri is non-null; with a
                    // null URI the click does nothing. resultUri is assigned before showDialog is
                    // called.
                    fragment.highlightSelected(s); UiHelpers.show(s); fragment.resultUri = u; fragment.showDialog()
                }
            }
            1 -> {
                val b = fragment.binding!!
                // isFirstLoad acts as a two-state toggle: true shows ic_expand and flips to false,
                // false shows ic_collapse and flips to true, so successive clicks alternate the
                // icon.
                if (fragment.isFirstLoad) { b.toggleIcon.setImageDrawable(null); b.toggleIcon.setImageResource(R.drawable.ic_expand); fragment.isFirstLoad = false }
                else { b.toggleIcon.setImageDrawable(null); b.toggleIcon.setImageResource(R.drawable.ic_collapse); fragment.isFirstLoad = true }
            }
            2 -> {
                // A mutable flag starting at true; ClickDispatcher receives this same Ref, so any
                // change it makes persists across later header clicks in this dialog.
                val first = Ref.BooleanRef()
                first.element = true
                val a = fragment.activity
                // Outside a MainActivity nothing is inflated and the click has no effect.
                if (a is MainActivity) {
                    // Inflated with no parent, so the root's layout params are not resolved
                    // against a container before the view becomes the dialog's content.
                    val v = LayoutInflater.from(a).inflate(R.layout.dialog_avatar_options, null as ViewGroup?, false)
                    // Each required view is checked in turn; the first missing one is reported by id
                    var id = R.id.optionsRecyclerView
                    if ((ViewFinder.findChildViewById(R.id.optionsRecyclerView, v) as RecyclerView?) != null) {
                        id = R.id.expandLayout
                        val header = ViewFinder.findChildViewById(R.id.expandLayout, v) as ConstraintLayout?
                        if (header != null) {
                            id = R.id.headerDivider
                            val divider = ViewFinder.findChildViewById(R.id.headerDivider, v)
                            if (divider != null) {
                                id = R.id.ivIcon
                                val icon = ViewFinder.findChildViewById(R.id.ivIcon, v) as ImageView?
                                if (icon != null) {
                                    id = R.id.tvOptionTitle
                                    if ((ViewFinder.findChildViewById(R.id.tvOptionTitle, v) as TextView?) != null) {
                                        // The root must be a ConstraintLayout or the cast throws
                                        // ClassCastException. The recycler and title views are
                                        // only checked here, not passed to DialogBinding.
                                        val layout = v as ConstraintLayout
                                        val b = DialogBinding(layout, header, divider, icon, 7)
                                        val d = ContentDialog(a)
                                        d.setContentView(layout)
                                        d.show()
                                        // The header listener is attached after show, using mode
                                        // 13 and the shared flag, so header clicks inside the
                                        // dialog go through ClickDispatcher.
                                        header.setOnClickListener(ClickDispatcher(13, first, b))
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // id still holds the view that failed; for example, if ivIcon is absent the
                    // message ends with ivIcon's full resource name in package:type/entry form.
                    val name = v.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
            // filterName is cleared before navigateTo runs, so anything reading it during
            // navigation sees null.
            3 -> { AppState.filterName = null; DialogHostFragment.navigateTo(fragment, null, R.id.filterFragment, 5) }
            // The text is cleared in place on the existing Editable; crossPrompt is hidden and
            // micBtn shown before showDialog is called.
            4 -> { val b = fragment.binding!!; b.promptInput.text.clear(); UiHelpers.hide(b.crossPrompt); UiHelpers.show(b.micBtn); fragment.showDialog() }
            5 -> {
                // Asks for free-form speech recognition fixed to US English; request code 0 is
                // what the fragment's onActivityResult receives for this request.
                val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US")
                // With no activity able to handle the intent, startActivityForResult throws
                // ActivityNotFoundException; the toast appears only when the host is a
                // MainActivity, otherwise nothing is shown.
                try { fragment.startActivityForResult(i, 0) } catch (e: ActivityNotFoundException) { val a = fragment.activity; if (a is MainActivity) Toast.makeText(a, fragment.getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show() }
            }
            6 -> {
                val a = fragment.activity
                if (a is MainActivity) {
                    // Same check-in-order pattern as mode 2, for the generating dialog; no
                    // listeners are attached to this dialog here.
                    val v = LayoutInflater.from(a).inflate(R.layout.dialog_avatar_generating, null as ViewGroup?, false)
                    // Each required view is checked in turn; the first missing one is reported by id
                    var id = R.id.btnCancelGeneration
                    if ((ViewFinder.findChildViewById(R.id.btnCancelGeneration, v) as AppCompatButton?) != null) {
                        id = R.id.loadingAnimation
                        if ((ViewFinder.findChildViewById(R.id.loadingAnimation, v) as LottieAnimationView?) != null) {
                            id = R.id.progressBar
                            if ((ViewFinder.findChildViewById(R.id.progressBar, v) as ProgressBar?) != null) {
                                id = R.id.tvGenerating
                                if ((ViewFinder.findChildViewById(R.id.tvGenerating, v) as TextView?) != null) {
                                    val layout = v as ConstraintLayout
                                    app.ui.binding.DialogBinding(layout)
                                    val d = ContentDialog(a)
                                    d.setContentView(layout)
                                    d.show()
                                    return
                                }
                            }
                        }
                    }
                    val name = v.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
            // Add-face slot: same flow as mode 0, using ifvAddFace, addFaceSelected and
            // pendingUri.
            7 -> {
                val b = fragment.binding!!
                if (AvatarFragment.Companion.hasNoDrawable(b.ifvAddFace) as Boolean) {
                    fragment.avatarPreview = b.ifvAddFace
                    if (DialogHostFragment.checkMediaPermission(fragment)) fragment.launchPicker() else DialogHostFragment.requestBillingRefresh(fragment)
                } else fragment.pendingUri?.let { u ->
                    val s = b.addFaceSelected
                    fragment.highlightSelected(s); UiHelpers.show(s); fragment.resultUri = u; fragment.showDialog()
                }
            }
            // Me slot: same flow as mode 0, using ifvMe, meSelected and cameraUri.
            8 -> {
                val b = fragment.binding!!
                if (AvatarFragment.Companion.hasNoDrawable(b.ifvMe) as Boolean) {
                    fragment.avatarPreview = b.ifvMe
                    if (DialogHostFragment.checkMediaPermission(fragment)) fragment.launchPicker() else DialogHostFragment.requestBillingRefresh(fragment)
                } else fragment.cameraUri?.let { u ->
                    val s = b.meSelected
                    fragment.highlightSelected(s); UiHelpers.show(s); fragment.resultUri = u; fragment.showDialog()
                }
            }
            // Friend slot: same flow as mode 0, using ifvFriend, friendSelected and galleryUri.
            9 -> {
                val b = fragment.binding!!
                if (AvatarFragment.Companion.hasNoDrawable(b.ifvFriend) as Boolean) {
                    fragment.avatarPreview = b.ifvFriend
                    if (DialogHostFragment.checkMediaPermission(fragment)) fragment.launchPicker() else DialogHostFragment.requestBillingRefresh(fragment)
                } else fragment.galleryUri?.let { u ->
                    val s = b.friendSelected
                    fragment.highlightSelected(s); UiHelpers.show(s); fragment.resultUri = u; fragment.showDialog()
                }
            }
            else -> {
                // Partner slot, also taken by every unlisted mode: ifvPartner, partnerSelected and
                // croppedUri.
                val b = fragment.binding!!
                if (AvatarFragment.Companion.hasNoDrawable(b.ifvPartner) as Boolean) {
                    fragment.avatarPreview = b.ifvPartner
                    if (DialogHostFragment.checkMediaPermission(fragment)) fragment.launchPicker() else DialogHostFragment.requestBillingRefresh(fragment)
                } else fragment.croppedUri?.let { u ->
                    val s = b.partnerSelected
                    fragment.highlightSelected(s); UiHelpers.show(s); fragment.resultUri = u; fragment.showDialog()
                }
            }
        }
    }
}
