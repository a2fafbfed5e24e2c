package com.gardevex.funswap.presentation.ui.fragments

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
     * This stays null until onCreateView runs. Every binding!! below assumes it is called only
     * while the view exists.
     */
    var binding: AvatarBinding? = null
    lateinit var avatarPreview: ImageFilterView
    var pendingUri: Uri? = null
    var cameraUri: Uri? = null
    var galleryUri: Uri? = null
    var croppedUri: Uri? = null
    var outputUri: Uri? = null
    var resultUri: Uri? = null

    // Styles adapter, created on first use
    val adapter: Lazy<Any> = lazy(NoOpFunction0(17))

    var isFirstLoad = true

    /**
     * This is registered in a field initializer so the registration happens before the fragment is
     * created, which AndroidX requires of registerForActivityResult.
     */
    val launcher = registerForActivityResult(PickMediaContract(0), RetryPolicy(this, 23))

    /**
     * All five badges are hidden before the chosen one is shown. If the order were reversed, the
     * chosen badge, which is in the list, would be hidden again. After this call only the passed
     * badge is visible.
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

    fun launchPicker() {
        val request = PickVisualMediaRequest()
        launcher.launch(request)
    }

    /**
     * The button-state update goes through UiHelpers.runAction rather than touching the views
     * directly.
     */
    fun updateButtonState() {
        UiHelpers.runAction(AvatarButtonStateAction(this, 0))
    }

    /** The actions' names for the chosen slot's picture and for the button-state update. */
    val selectedImage get() = resultUri

    fun showDialog() = updateButtonState()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 with RESULT_OK updates the prompt. Other codes, cancellations and a
        // missing results extra leave the text as it was.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (result != null) {
                // Only the first recognized phrase is used. It replaces the prompt text rather
                // than appending to it.
                val spokenText = result[0]
                binding!!.promptInput.setText(spokenText)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558505, container, false)

        // Every child view is required; a missing one fails with its resource name
        fun missing(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val addFaceCard = ViewBinder.findChild(2131361974, view) as MaterialCardView? ?: missing(2131361974)
        // Views that are looked up but not kept are still required, so the layout cannot drop them
        // without this throwing.
        ViewBinder.findChild(2131361975, view) as ConstraintLayout? ?: missing(2131361975)
        val addFaceSelected = ViewBinder.findChild(2131361976, view) as ImageFilterView? ?: missing(2131361976)
        val textRadioButton = ViewBinder.findChild(2131361977, view) as AppCompatRadioButton? ?: missing(2131361977)
        ViewBinder.findChild(2131362009, view) as ConstraintLayout? ?: missing(2131362009)
        ViewBinder.findChild(2131362011, view) as TextView? ?: missing(2131362011)
        val generateLayout = ViewBinder.findChild(2131362103, view) as ConstraintLayout? ?: missing(2131362103)
        ViewBinder.findChild(2131362127, view) as AppCompatButton? ?: missing(2131362127)
        val labelText = ViewBinder.findChild(2131362148, view) as TextView? ?: missing(2131362148)
        ViewBinder.findChild(2131362152, view) as ConstraintLayout? ?: missing(2131362152)
        val actionIcon = ViewBinder.findChild(2131362209, view) as ImageView? ?: missing(2131362209)
        val titleText = ViewBinder.findChild(2131362294, view) as TextView? ?: missing(2131362294)
        val optionsLayout = ViewBinder.findChild(2131362356, view) as ConstraintLayout? ?: missing(2131362356)
        ViewBinder.findChild(2131362378, view) as ImageView? ?: missing(2131362378)
        val friendCard = ViewBinder.findChild(2131362413, view) as MaterialCardView? ?: missing(2131362413)
        ViewBinder.findChild(2131362414, view) as ConstraintLayout? ?: missing(2131362414)
        val friendSelected = ViewBinder.findChild(2131362415, view) as ImageFilterView? ?: missing(2131362415)
        ViewBinder.findChild(2131362501, view) as ImageView? ?: missing(2131362501)
        val imgAddFace = ViewBinder.findChild(2131362511, view) as ImageFilterView? ?: missing(2131362511)
        val imgFriend = ViewBinder.findChild(2131362512, view) as ImageFilterView? ?: missing(2131362512)
        val imgMe = ViewBinder.findChild(2131362513, view) as ImageFilterView? ?: missing(2131362513)
        val imgMom = ViewBinder.findChild(2131362514, view) as ImageFilterView? ?: missing(2131362514)
        val imgPartner = ViewBinder.findChild(2131362515, view) as ImageFilterView? ?: missing(2131362515)
        val headerIcon = ViewBinder.findChild(2131362564, view) as ImageView? ?: missing(2131362564)
        val ivPremium = ViewBinder.findChild(2131362588, view) as ImageView? ?: missing(2131362588)
        val meCard = ViewBinder.findChild(2131362669, view) as MaterialCardView? ?: missing(2131362669)
        ViewBinder.findChild(2131362670, view) as ConstraintLayout? ?: missing(2131362670)
        val meSelected = ViewBinder.findChild(2131362671, view) as ImageFilterView? ?: missing(2131362671)
        val micIcon = ViewBinder.findChild(2131362679, view) as ImageView? ?: missing(2131362679)
        val momCard = ViewBinder.findChild(2131362682, view) as MaterialCardView? ?: missing(2131362682)
        ViewBinder.findChild(2131362683, view) as ConstraintLayout? ?: missing(2131362683)
        val momSelected = ViewBinder.findChild(2131362684, view) as ImageFilterView? ?: missing(2131362684)
        val partnerCard = ViewBinder.findChild(2131362829, view) as MaterialCardView? ?: missing(2131362829)
        ViewBinder.findChild(2131362830, view) as ConstraintLayout? ?: missing(2131362830)
        val partnerSelected = ViewBinder.findChild(2131362831, view) as ImageFilterView? ?: missing(2131362831)
        val promptLabel = ViewBinder.findChild(2131362876, view) as TextView? ?: missing(2131362876)
        val promptInput = ViewBinder.findChild(2131362877, view) as EditText? ?: missing(2131362877)
        val promptTypeGroup = ViewBinder.findChild(2131362884, view) as RadioGroup? ?: missing(2131362884)
        ViewBinder.findChild(2131362923, view) as ScrollView? ?: missing(2131362923)
        val templateLayout = ViewBinder.findChild(2131362945, view) as ConstraintLayout? ?: missing(2131362945)
        val templateRadioButton = ViewBinder.findChild(2131362949, view) as AppCompatRadioButton? ?: missing(2131362949)
        val stylesList = ViewBinder.findChild(2131363038, view) as RecyclerView? ?: missing(2131363038)
        ViewBinder.findChild(2131363147, view) as TextView? ?: missing(2131363147)
        ViewBinder.findChild(2131363155, view) as TextView? ?: missing(2131363155)
        ViewBinder.findChild(2131363227, view) as TextView? ?: missing(2131363227)
        ViewBinder.findChild(2131363228, view) as TextView? ?: missing(2131363228)
        ViewBinder.findChild(2131363173, view) as TextView? ?: missing(2131363173)
        ViewBinder.findChild(2131363197, view) as TextView? ?: missing(2131363197)
        ViewBinder.findChild(2131363238, view) as TextView? ?: missing(2131363238)
        val topLayout = ViewBinder.findChild(2131363260, view) as ConstraintLayout? ?: missing(2131363260)
        val footerLayout = ViewBinder.findChild(2131363326, view) as ConstraintLayout? ?: missing(2131363326)

        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val root = view as ConstraintLayout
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
        binding!!.topLayout.setOnClickListener(AvatarClickListener(this, 3))
        val hostActivity = activity
        // The premium button gets a listener only when the host is MainActivity. Under any other
        // host, tapping it does nothing.
        if (hostActivity is MainActivity) {
            val premiumView: View = binding!!.ivPremium
            val action = AvatarButtonStateAction(this, 1)
            // Rapid repeat taps are filtered by the 600L interval. The string is passed along with
            // the host activity.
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
        // The title gradient needs the host's colours, so under any other host the title keeps its
        // default paint.
        if (hostContext is MainActivity) {
            val colors = intArrayOf(
                hostContext.getColor(2131099681),
                hostContext.getColor(2131099680),
            )
            // The gradient width is estimated as text size times character count, not measured.
            // For example, 20px text with 10 characters gives a 200px span running diagonally down
            // to (200, 20). CLAMP keeps the end colour past that point, so text wider than the
            // estimate stays coloured.
            val width = binding!!.titleText.textSize * binding!!.titleText.text.length
            val paint: Shader = LinearGradient(
                0f, 0f, width, binding!!.titleText.textSize, colors, null, Shader.TileMode.CLAMP,
            )
            binding!!.titleText.paint.shader = paint
        }
        // Generate starts disabled each time the view is created, regardless of any prompt already
        // restored into the input.
        binding!!.generateLayout.isEnabled = false
        binding!!.promptInput.onFocusChangeListener = PromptFocusListener(this, 0)
        binding!!.promptInput.addTextChangedListener(AvatarPromptTextWatcher(this))
        (adapter.value as StylesResponseAdapter).callback = ItemCallback(29)
        // The callback is set before the adapter is attached to the list, so it is in place before
        // any item can be bound.
        binding!!.stylesList.adapter = adapter.value as StylesResponseAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.stylesList?.adapter = null
        binding = null
    }

    companion object {
        @JvmStatic
        fun hasNoDrawable(view: ImageFilterView): Boolean = view.drawable == null
    }

}
