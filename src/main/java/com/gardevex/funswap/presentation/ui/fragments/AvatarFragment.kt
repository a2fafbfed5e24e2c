/*
 * Builds an avatar-generation screen as a dialog-hosting fragment: onCreateView looks up every
 * required child view by id and packs them into an AvatarBinding, and onViewCreated wires click,
 * focus, text and radio listeners onto those views. The binding is created in onCreateView and
 * cleared in onDestroyView, so every `binding!!` access is valid only between those two calls.
 * Selection badges are switched by highlightSelected, images come back through the media-picker
 * launcher, and speech results arrive in onActivityResult and fill the prompt field. The generate
 * button starts disabled, and updateButtonState re-runs the shared button-state action.
 */
package com.gardevex.funswap.presentation.ui.fragments

import com.gardevex.funswap.R
import Ba.NoOpFunction0
import Da.AvatarBinding
import app.locale.DebouncedClickListener
import app.locale.UiHelpers
import app.ui2.DialogHostFragment
import app.ui.actions.AvatarButtonStateAction
import app.ui.actions.AvatarClickListener
import app.ui.actions.AvatarPromptTextWatcher
import app.ui.actions.PromptFocusListener
import app.ui.actions.RadioCheckListener
import app.adapters2.StylesResponseAdapter
import androidx.activity.result.PickVisualMediaRequest
import f8.ItemCallback
import g8.ViewBinder
import contracts.ResultContract as PickMediaContract
import retry.RetryPolicy
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.gardevex.funswap.presentation.ui.activities.MainActivity

class AvatarFragment : DialogHostFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; any `binding!!` outside that window
     * throws NullPointerException.
     */
    var binding: AvatarBinding? = null
    /**
     * Declared lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var avatarPreview: ImageFilterView
    var pendingUri: Uri? = null
    var cameraUri: Uri? = null
    var galleryUri: Uri? = null
    var croppedUri: Uri? = null
    var outputUri: Uri? = null
    /**
     * Backs the selectedImage getter, which returns this value unchanged.
     */
    var resultUri: Uri? = null

    // Styles adapter, created on first use
    val adapter: Lazy<Any> = lazy(NoOpFunction0(17))

    var isFirstLoad = true

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is created, as registerForActivityResult requires; picker results go
     * to RetryPolicy(this, 23).
     */
    val launcher = registerForActivityResult(PickMediaContract(0), RetryPolicy(this, 23))

    /**
     * Hides all five badges first and then shows the passed view, so the chosen badge ends up
     * visible even when it is one of the hidden five.
     */
    fun highlightSelected(selectedTextView: ImageFilterView) {
        // hide all badges
        listOf(
            binding!!.addFaceSelected,
            binding!!.meSelected,
            binding!!.friendSelected,
            binding!!.partnerSelected,
            binding!!.momSelected
        ).forEach {
            UiHelpers.hide(it)
        }

        // show only the selected badge
        UiHelpers.show(selectedTextView)
    }

    /**
     * Builds a PickVisualMediaRequest with no builder settings and starts the launcher registered
     * above.
     */
    fun launchPicker() {
        val request = PickVisualMediaRequest()
        launcher.launch(request)
    }

    /**
     * Runs AvatarButtonStateAction with code 0 through UiHelpers.runAction.
     */
    fun updateButtonState() {
        UiHelpers.runAction(AvatarButtonStateAction(this, 0))
    }

    /** The actions' names for the chosen slot's picture and for the button-state update. */
    val selectedImage get() = resultUri

    /**
     * Only delegates to updateButtonState.
     */
    fun showDialog() = updateButtonState()

    /**
     * Acts only on request code 0 with RESULT_OK; a missing results list leaves the prompt text
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (result != null) {
                // Only the first entry of the recognizer's result list is used, and it replaces
                // any text already in the prompt.
                val spokenText = result[0]
                binding!!.promptInput.setText(spokenText)
            }
        }
    }

    /**
     * Returns the inflated root and fills binding; onViewCreated relies on binding being set here
     * first.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = layoutInflater.inflate(R.layout.fragment_avatar, container, false)

        // Every child view is required; a missing one fails with its resource name
        fun missing(id: Int): Nothing {
            // getResourceName gives the package:type/entry form, so a missing mic button would
            // report something like "com.gardevex.funswap:id/micBtn".
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Each lookup is cast to a nullable type and falls back to missing(), which returns
        // Nothing, so each kept val has a non-null type.
        val addFaceCard = ViewBinder.findChild(R.id.addFaceCard, view) as MaterialCardView? ?: missing(R.id.addFaceCard)
        // The result is discarded: this lookup only checks that the view exists, and the view is
        // not passed to the binding.
        ViewBinder.findChild(R.id.addFaceLayout, view) as ConstraintLayout? ?: missing(R.id.addFaceLayout)
        val addFaceSelected = ViewBinder.findChild(R.id.addFaceSelected, view) as ImageFilterView? ?: missing(R.id.addFaceSelected)
        val textRadioButton = ViewBinder.findChild(R.id.addPromptRadioButton, view) as AppCompatRadioButton? ?: missing(R.id.addPromptRadioButton)
        ViewBinder.findChild(R.id.animMediaContainer, view) as ConstraintLayout? ?: missing(R.id.animMediaContainer)
        ViewBinder.findChild(R.id.animMessageText, view) as TextView? ?: missing(R.id.animMessageText)
        val generateLayout = ViewBinder.findChild(R.id.btnGenerate, view) as ConstraintLayout? ?: missing(R.id.btnGenerate)
        ViewBinder.findChild(R.id.btnTryAgain, view) as AppCompatButton? ?: missing(R.id.btnTryAgain)
        val labelText = ViewBinder.findChild(R.id.charCount, view) as TextView? ?: missing(R.id.charCount)
        ViewBinder.findChild(R.id.chooseStyleLayout, view) as ConstraintLayout? ?: missing(R.id.chooseStyleLayout)
        val actionIcon = ViewBinder.findChild(R.id.crossPrompt, view) as ImageView? ?: missing(R.id.crossPrompt)
        val titleText = ViewBinder.findChild(R.id.enterPromptTv, view) as TextView? ?: missing(R.id.enterPromptTv)
        val optionsLayout = ViewBinder.findChild(R.id.expandLayout, view) as ConstraintLayout? ?: missing(R.id.expandLayout)
        ViewBinder.findChild(R.id.filterIcon, view) as ImageView? ?: missing(R.id.filterIcon)
        val friendCard = ViewBinder.findChild(R.id.friendCard, view) as MaterialCardView? ?: missing(R.id.friendCard)
        ViewBinder.findChild(R.id.friendLayout, view) as ConstraintLayout? ?: missing(R.id.friendLayout)
        val friendSelected = ViewBinder.findChild(R.id.friendSelected, view) as ImageFilterView? ?: missing(R.id.friendSelected)
        ViewBinder.findChild(R.id.icWatchAd, view) as ImageView? ?: missing(R.id.icWatchAd)
        val imgAddFace = ViewBinder.findChild(R.id.imgAddFace, view) as ImageFilterView? ?: missing(R.id.imgAddFace)
        val imgFriend = ViewBinder.findChild(R.id.imgFriend, view) as ImageFilterView? ?: missing(R.id.imgFriend)
        val imgMe = ViewBinder.findChild(R.id.imgMe, view) as ImageFilterView? ?: missing(R.id.imgMe)
        val imgMom = ViewBinder.findChild(R.id.imgMom, view) as ImageFilterView? ?: missing(R.id.imgMom)
        val imgPartner = ViewBinder.findChild(R.id.imgPartner, view) as ImageFilterView? ?: missing(R.id.imgPartner)
        val headerIcon = ViewBinder.findChild(R.id.ivIcon, view) as ImageView? ?: missing(R.id.ivIcon)
        val ivPremium = ViewBinder.findChild(R.id.ivPremium, view) as ImageView? ?: missing(R.id.ivPremium)
        val meCard = ViewBinder.findChild(R.id.meCard, view) as MaterialCardView? ?: missing(R.id.meCard)
        ViewBinder.findChild(R.id.meLayout, view) as ConstraintLayout? ?: missing(R.id.meLayout)
        val meSelected = ViewBinder.findChild(R.id.meSelected, view) as ImageFilterView? ?: missing(R.id.meSelected)
        val micIcon = ViewBinder.findChild(R.id.micBtn, view) as ImageView? ?: missing(R.id.micBtn)
        val momCard = ViewBinder.findChild(R.id.momCard, view) as MaterialCardView? ?: missing(R.id.momCard)
        ViewBinder.findChild(R.id.momLayout, view) as ConstraintLayout? ?: missing(R.id.momLayout)
        val momSelected = ViewBinder.findChild(R.id.momSelected, view) as ImageFilterView? ?: missing(R.id.momSelected)
        val partnerCard = ViewBinder.findChild(R.id.partnerCard, view) as MaterialCardView? ?: missing(R.id.partnerCard)
        ViewBinder.findChild(R.id.partnerLayout, view) as ConstraintLayout? ?: missing(R.id.partnerLayout)
        val partnerSelected = ViewBinder.findChild(R.id.partnerSelected, view) as ImageFilterView? ?: missing(R.id.partnerSelected)
        val promptLabel = ViewBinder.findChild(R.id.promptDescTv, view) as TextView? ?: missing(R.id.promptDescTv)
        val promptInput = ViewBinder.findChild(R.id.promptEditText, view) as EditText? ?: missing(R.id.promptEditText)
        val promptTypeGroup = ViewBinder.findChild(R.id.feedbackTypeGroup, view) as RadioGroup? ?: missing(R.id.feedbackTypeGroup)
        ViewBinder.findChild(R.id.scrollView, view) as ScrollView? ?: missing(R.id.scrollView)
        val templateLayout = ViewBinder.findChild(R.id.selectLayout, view) as ConstraintLayout? ?: missing(R.id.selectLayout)
        val templateRadioButton = ViewBinder.findChild(R.id.selectStyleRadio, view) as AppCompatRadioButton? ?: missing(R.id.selectStyleRadio)
        val stylesList = ViewBinder.findChild(R.id.stylesRecyclerView, view) as RecyclerView? ?: missing(R.id.stylesRecyclerView)
        ViewBinder.findChild(R.id.tvAddFace, view) as TextView? ?: missing(R.id.tvAddFace)
        ViewBinder.findChild(R.id.tvChooseFace, view) as TextView? ?: missing(R.id.tvChooseFace)
        ViewBinder.findChild(R.id.tvMom, view) as TextView? ?: missing(R.id.tvMom)
        ViewBinder.findChild(R.id.tvPartner, view) as TextView? ?: missing(R.id.tvPartner)
        ViewBinder.findChild(R.id.tvFriend, view) as TextView? ?: missing(R.id.tvFriend)
        ViewBinder.findChild(R.id.tvMe, view) as TextView? ?: missing(R.id.tvMe)
        ViewBinder.findChild(R.id.tvTooltip, view) as TextView? ?: missing(R.id.tvTooltip)
        val topLayout = ViewBinder.findChild(R.id.topLayout, view) as ConstraintLayout? ?: missing(R.id.topLayout)
        val footerLayout = ViewBinder.findChild(R.id.writePromptLayout, view) as ConstraintLayout? ?: missing(R.id.writePromptLayout)

        // The layout root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        // Arguments are positional, so their order must match the AvatarBinding constructor
        // exactly; the root comes first, followed by the 32 views kept above.
        binding = AvatarBinding(
            root,
            addFaceCard, addFaceSelected, textRadioButton, generateLayout, labelText,
            actionIcon, titleText, optionsLayout, friendCard, friendSelected,
            imgAddFace, imgFriend, imgMe, imgMom, imgPartner,
            headerIcon, ivPremium, meCard, meSelected, micIcon,
            momCard, momSelected, partnerCard, partnerSelected, promptLabel,
            promptInput, promptTypeGroup, templateLayout, templateRadioButton, stylesList,
            topLayout, footerLayout
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each AvatarClickListener gets this fragment and an integer code; the behaviour for each
        // code lives in that class.
        binding!!.topLayout.setOnClickListener(AvatarClickListener(this, 3))
        val hostActivity = activity
        // The premium click is wired only when the host is MainActivity, because the debounced
        // listener takes that activity; taps within 600 ms are coalesced, and the listener carries
        // a tag string and action code 1.
        if (hostActivity is MainActivity) {
            val premiumView: View = binding!!.ivPremium
            val action = AvatarButtonStateAction(this, 1)
            premiumView.setOnClickListener(
                DebouncedClickListener(600L, hostActivity, "premium_screen_at_home", action)
            )
        }
        binding!!.addFaceCard.setOnClickListener(AvatarClickListener(this, 7))
        binding!!.meCard.setOnClickListener(AvatarClickListener(this, 8))
        binding!!.friendCard.setOnClickListener(AvatarClickListener(this, 9))
        binding!!.partnerCard.setOnClickListener(AvatarClickListener(this, 10))
        binding!!.momCard.setOnClickListener(AvatarClickListener(this, 0))
        binding!!.promptTypeGroup.setOnCheckedChangeListener(RadioCheckListener(this, 0))
        binding!!.optionsLayout.setOnClickListener(AvatarClickListener(this, 1))
        binding!!.templateLayout.setOnClickListener(AvatarClickListener(this, 2))
        binding!!.actionIcon.setOnClickListener(AvatarClickListener(this, 4))
        binding!!.micIcon.setOnClickListener(AvatarClickListener(this, 5))
        binding!!.generateLayout.setOnClickListener(AvatarClickListener(this, 6))
        val hostContext: Context? = activity
        // The gradient title is applied only when the host is MainActivity; otherwise the title
        // keeps its plain text colour.
        if (hostContext is MainActivity) {
            val colors = intArrayOf(
                hostContext.getColor(R.color.app_gradient_start),
                hostContext.getColor(R.color.app_gradient_end),
            )
            // Approximates the text width as textSize times character count; for example, 40 px
            // text with 12 characters gives a 480 px gradient span.
            val width = binding!!.titleText.textSize * binding!!.titleText.text.length
            // A null positions array spreads the two colours evenly from start to end, and CLAMP
            // repeats the end colours beyond that span.
            val paint: Shader = LinearGradient(
                0f, 0f, width, binding!!.titleText.textSize, colors, null, Shader.TileMode.CLAMP,
            )
            binding!!.titleText.paint.shader = paint
        }
        // The generate button starts disabled; nothing in this method enables it again.
        binding!!.generateLayout.isEnabled = false
        binding!!.promptInput.onFocusChangeListener = PromptFocusListener(this, 0)
        // Prompt edits are reported to AvatarPromptTextWatcher, which gets this fragment to act
        // on.
        binding!!.promptInput.addTextChangedListener(AvatarPromptTextWatcher(this))
        (adapter.value as StylesResponseAdapter).callback = ItemCallback(29)
        // adapter.value builds the adapter on first access and returns the same instance
        // afterwards; the item callback is set on it before it is attached here.
        binding!!.stylesList.adapter = adapter.value as StylesResponseAdapter
    }

    /**
     * The lazy adapter lives as long as the fragment, so it is detached from the old RecyclerView
     * before binding is dropped; a later onCreateView builds a new binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.stylesList?.adapter = null
        binding = null
    }

    companion object {
        /**
         * Returns true when the image view has no drawable set, for example a face slot that has
         * not loaded a picture yet.
         */
        @JvmStatic
        fun hasNoDrawable(view: ImageFilterView): Boolean = view.drawable == null
    }

}
