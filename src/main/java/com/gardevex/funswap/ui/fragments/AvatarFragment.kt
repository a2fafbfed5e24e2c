/*
 * A fragment that inflates its layout, checks that every required child view is present, and keeps
 * the ones it uses in an AvatarBinding before wiring listeners to them. onCreateView must succeed
 * before onViewCreated, updateSubmitButton, setSelectedAvatar or onActivityResult run, because
 * each of them reads the lateinit binding. The submit button starts disabled, and
 * updateSubmitButton enables it only when croppedUri is set and the prompt text is non-empty. A
 * speech recognition result that arrives through onActivityResult with request code 0 replaces the
 * prompt text. launchPicker sends a request built by PickerRequests through a launcher that is
 * registered when the fragment is constructed.
 */
package com.gardevex.funswap.ui.fragments

import lazyinit.LazyAdapterHolder

import callbacks.ActivityResultHandler

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.d_2
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.S_2
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.ironsource.mediationsdk.B_2

import databinding.AvatarBinding

import java.util.ArrayList

import base.BaseFragment

import viewutil.ViewFinder

import itemcallbacks.ItemListener

import adapters.AvatarAdapter

import fragmentlisteners.CheckedChangeListener
import fragmentlisteners.ClickListener
import fragmentlisteners.TextWatcherAdapter

import focus.FocusChangeListener

import pickers.PickerRequests

import clicks.DebouncedClickListener

class AvatarFragment : BaseFragment() {

    /**
     * Assigned only after every view lookup in onCreateView succeeds; reading it before that, or
     * after a failed lookup, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AvatarBinding
    var filterView: ImageFilterView? = null
    var selectedUri: Uri? = null
    var pendingUri: Uri? = null
    var cameraUri: Uri? = null
    var videoUri: Uri? = null
    var photoUri: Uri? = null
    /**
     * A null value is one of the two states that keep the submit button disabled in
     * updateSubmitButton.
     */
    var croppedUri: Uri? = null
    var useDefault = true
    /**
     * The value is read twice in onViewCreated and cast to AvatarAdapter each time, so a holder
     * that yields any other type fails there with ClassCastException.
     */
    val adapterLazy: LazyAdapterHolder = ViewFinder.createLazy(B_2(7))
    /**
     * Registered in a field initializer because registerForActivityResult has to run while the
     * fragment is still initializing; results go to ActivityResultHandler(this, 24).
     */
    val launcher =
        registerForActivityResult(S_2(1), ActivityResultHandler(this, 24))

    init {
        ArrayList<String>()
    }

    /**
     * Safe to call only once the fragment is attached, since the launcher needs a live host to
     * start the request.
     */
    fun launchPicker() {
        val request = PickerRequests.buildRequest()
        launcher.launch(request)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = layoutInflater.inflate(2131558505, container, false)
        // Id of the first required child view that could not be found
        var missingId = 2131361968
        // Each step stores the next id in missingId before the lookup, so a null result exits the
        // block with missingId naming the view that failed. For example, if the lookup for
        // 2131361970 returns null, the block returns early and the exception below reports that
        // id. Lookups whose result is discarded still abort the whole inflation when their view is
        // absent. A view that is found but has the wrong type throws ClassCastException at its
        // cast instead.
        run lookup@{
            val addFaceCard = ViewFinder.findChildViewById(2131361968, rootView) as MaterialCardView? ?: return@lookup
            missingId = 2131361969
            ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@lookup
            missingId = 2131361970
            val addFaceSelected = ViewFinder.findChildViewById(missingId, rootView) as ImageFilterView? ?: return@lookup
            missingId = 2131361971
            val firstRadioButton = ViewFinder.findChildViewById(missingId, rootView) as AppCompatRadioButton? ?: return@lookup
            missingId = 2131362038
            ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@lookup
            missingId = 2131362040
            ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@lookup
            missingId = 2131362122
            val submitButton = ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@lookup
            missingId = 2131362145
            ViewFinder.findChildViewById(missingId, rootView) as AppCompatButton? ?: return@lookup
            missingId = 2131362166
            val labelText = ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@lookup
            missingId = 2131362169
            ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@lookup
            missingId = 2131362213
            val backIcon = ViewFinder.findChildViewById(missingId, rootView) as ImageView? ?: return@lookup
            missingId = 2131362290
            val gradientTitle = ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@lookup
            missingId = 2131362352
            val cameraLayout = ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@lookup
            missingId = 2131362368
            ViewFinder.findChildViewById(missingId, rootView) as ImageView? ?: return@lookup
            missingId = 2131362401
            val friendCard = ViewFinder.findChildViewById(missingId, rootView) as MaterialCardView? ?: return@lookup
            missingId = 2131362402
            ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@lookup
            missingId = 2131362403
            val friendSelected = ViewFinder.findChildViewById(missingId, rootView) as ImageFilterView? ?: return@lookup
            missingId = 2131362443
            ViewFinder.findChildViewById(missingId, rootView) as ImageView? ?: return@lookup
            missingId = 2131362452
            val sampleFace1 = ViewFinder.findChildViewById(missingId, rootView) as ImageFilterView? ?: return@lookup
            missingId = 2131362453
            val sampleFace2 = ViewFinder.findChildViewById(missingId, rootView) as ImageFilterView? ?: return@lookup
            missingId = 2131362454
            val sampleFace3 = ViewFinder.findChildViewById(missingId, rootView) as ImageFilterView? ?: return@lookup
            missingId = 2131362455
            val sampleFace4 = ViewFinder.findChildViewById(missingId, rootView) as ImageFilterView? ?: return@lookup
            missingId = 2131362456
            val sampleFace5 = ViewFinder.findChildViewById(missingId, rootView) as ImageFilterView? ?: return@lookup
            missingId = 2131362503
            val headerIcon = ViewFinder.findChildViewById(missingId, rootView) as ImageView? ?: return@lookup
            missingId = 2131362523
            val ivPremium = ViewFinder.findChildViewById(missingId, rootView) as ImageView? ?: return@lookup
            missingId = 2131362782
            val meCard = ViewFinder.findChildViewById(missingId, rootView) as MaterialCardView? ?: return@lookup
            missingId = 2131362783
            ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@lookup
            missingId = 2131362784
            val meSelected = ViewFinder.findChildViewById(missingId, rootView) as ImageFilterView? ?: return@lookup
            missingId = 2131362791
            val voiceIcon = ViewFinder.findChildViewById(missingId, rootView) as ImageView? ?: return@lookup
            missingId = 2131362794
            val momCard = ViewFinder.findChildViewById(missingId, rootView) as MaterialCardView? ?: return@lookup
            missingId = 2131362795
            ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@lookup
            missingId = 2131362796
            val momSelected = ViewFinder.findChildViewById(missingId, rootView) as ImageFilterView? ?: return@lookup
            missingId = 2131362931
            val partnerCard = ViewFinder.findChildViewById(missingId, rootView) as MaterialCardView? ?: return@lookup
            missingId = 2131362932
            ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@lookup
            missingId = 2131362933
            val partnerSelected = ViewFinder.findChildViewById(missingId, rootView) as ImageFilterView? ?: return@lookup
            missingId = 2131362974
            val promptLabel = ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@lookup
            missingId = 2131362975
            val promptInput = ViewFinder.findChildViewById(missingId, rootView) as EditText? ?: return@lookup
            missingId = 2131362982
            val radioGroup = ViewFinder.findChildViewById(missingId, rootView) as RadioGroup? ?: return@lookup
            missingId = 2131363022
            ViewFinder.findChildViewById(missingId, rootView) as ScrollView? ?: return@lookup
            missingId = 2131363042
            val galleryLayout = ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@lookup
            missingId = 2131363046
            val secondRadioButton = ViewFinder.findChildViewById(missingId, rootView) as AppCompatRadioButton? ?: return@lookup
            missingId = 2131363130
            val recyclerView = ViewFinder.findChildViewById(missingId, rootView) as RecyclerView? ?: return@lookup
            missingId = 2131363235
            ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@lookup
            missingId = 2131363243
            ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@lookup
            missingId = 2131363312
            ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@lookup
            missingId = 2131363313
            ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@lookup
            missingId = 2131363261
            ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@lookup
            missingId = 2131363284
            ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@lookup
            missingId = 2131363323
            ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@lookup
            missingId = 2131363340
            val actionLayout = ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@lookup
            missingId = 2131363405
            val footerLayout = ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@lookup
            // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
            val rootLayout = rootView as ConstraintLayout
            // Only views that later code reads are stored, and binding is assigned last so it is
            // never partly filled.
            val avatarBinding = AvatarBinding()
            avatarBinding.addFaceCard = addFaceCard
            avatarBinding.addFaceSelected = addFaceSelected
            avatarBinding.firstRadioButton = firstRadioButton
            avatarBinding.submitButton = submitButton
            avatarBinding.labelText = labelText
            avatarBinding.backIcon = backIcon
            avatarBinding.gradientTitle = gradientTitle
            avatarBinding.cameraLayout = cameraLayout
            avatarBinding.friendCard = friendCard
            avatarBinding.friendSelected = friendSelected
            avatarBinding.sampleFace1 = sampleFace1
            avatarBinding.sampleFace2 = sampleFace2
            avatarBinding.sampleFace3 = sampleFace3
            avatarBinding.sampleFace4 = sampleFace4
            avatarBinding.sampleFace5 = sampleFace5
            avatarBinding.headerIcon = headerIcon
            avatarBinding.ivPremium = ivPremium
            avatarBinding.meCard = meCard
            avatarBinding.meSelected = meSelected
            avatarBinding.voiceIcon = voiceIcon
            avatarBinding.momCard = momCard
            avatarBinding.momSelected = momSelected
            avatarBinding.partnerCard = partnerCard
            avatarBinding.partnerSelected = partnerSelected
            avatarBinding.promptLabel = promptLabel
            avatarBinding.promptInput = promptInput
            avatarBinding.radioGroup = radioGroup
            avatarBinding.galleryLayout = galleryLayout
            avatarBinding.secondRadioButton = secondRadioButton
            avatarBinding.recyclerView = recyclerView
            avatarBinding.actionLayout = actionLayout
            avatarBinding.footerLayout = footerLayout
            binding = avatarBinding
            return rootLayout
        }
        // Reached only when a lookup returned null; getResourceName itself throws
        // Resources.NotFoundException if the id is unknown to the resources.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The order matters: with null positions, LinearGradient spreads the colors evenly from
        // the start point to the end point, so the first color sits at the origin.
        val colors = intArrayOf(
            resources.getColor(2131099689),         // first color
            resources.getColor(2131099688)
        )


        // The gradient box is estimated from the text size rather than measured. For example, a 40
        // px text size and 10 characters give a 400 by 40 px diagonal gradient. CLAMP repeats the
        // edge colors beyond that box, so longer or wider text shows the last color past the end.
        val textSize = binding.gradientTitle.textSize
        val width = textSize * binding.gradientTitle.text.length
        val height = binding.gradientTitle.textSize
        val shader = LinearGradient(0f, 0f, width, height, colors, null, Shader.TileMode.CLAMP)


        // Setting a shader on the TextView's paint draws the glyphs with the gradient instead of
        // the text color.
        binding.gradientTitle.paint.shader = shader
        // Starts disabled; in this file only updateSubmitButton turns it back on.
        binding.submitButton.isEnabled = false
        // Across this method ClickListener receives the integers 0 through 10, each exactly once,
        // paired with the fragment.
        binding.actionLayout.setOnClickListener(ClickListener(this, 5))



        // Unlike the other views, this click goes through DebouncedClickListener, which takes the
        // context, 600L, a string key and a callback.
        binding.ivPremium.setOnClickListener(
            DebouncedClickListener(
                requireContext(),
                600L,
                "premium_screen_at_home",
                d_2(this, 3)
            )
        )


        binding.addFaceCard.setOnClickListener(ClickListener(this, 9))

        binding.meCard.setOnClickListener(ClickListener(this, 10))

        binding.friendCard.setOnClickListener(ClickListener(this, 0))
        binding.partnerCard.setOnClickListener(ClickListener(this, 1))

        binding.momCard.setOnClickListener(ClickListener(this, 2))

        binding.radioGroup.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

        binding.cameraLayout.setOnClickListener(ClickListener(this, 3))
        binding.galleryLayout.setOnClickListener(ClickListener(this, 4))

        binding.backIcon.setOnClickListener(ClickListener(this, 6))

        binding.voiceIcon.setOnClickListener(ClickListener(this, 7))

        binding.submitButton.setOnClickListener(ClickListener(this, 8))

        // The text watcher is attached after the views are bound, so it also receives changes made
        // by setText in onActivityResult.
        binding.promptInput.setOnFocusChangeListener(FocusChangeListener(this, 2))
        binding.promptInput.addTextChangedListener(TextWatcherAdapter(this))


        (adapterLazy.value as AvatarAdapter).itemListener = ItemListener(18)
        // The item listener is assigned on the statement just before this one, so it is in place
        // before the RecyclerView gets the adapter.
        binding.recyclerView.adapter = adapterLazy.value as AvatarAdapter
    }


    companion object {
        @JvmStatic
        fun ImageFilterView.isDrawableEmpty(): Boolean = this.drawable == null
    }

    /**
     * Both an image and text are required. With croppedUri set and an empty prompt, hasText is
     * false, so the button gets the disabled tint and stays disabled. Passing null as the tint
     * list removes the tint, so the background's own colors show again.
     */
    fun updateSubmitButton() {
        val hasImage = croppedUri != null
        val hasText = binding.promptInput.text.length > 0

        if (hasImage && hasText) {
            binding.submitButton.setBackgroundTintList(null) // restore default background
            binding.submitButton.isEnabled = true
        } else {
            val disabledColor = ColorStateList.valueOf(resources.getColor(2131099818))
            binding.submitButton.setBackgroundTintList(disabledColor)
            binding.submitButton.isEnabled = false
        }
    }

    /**
     * b_2.F is applied to all five selection views before b_2.N is applied to the argument. This
     * order lets the chosen view, normally one of those five, end with b_2.N's effect.
     */
    fun setSelectedAvatar(selected: ImageFilterView) {
        b_2.F(binding.addFaceSelected)
        b_2.F(binding.meSelected)
        b_2.F(binding.friendSelected)
        b_2.F(binding.partnerSelected)
        b_2.F(binding.momSelected)

        b_2.N(selected)
    }

    /**
     * Only request code 0 with RESULT_OK is handled. A null intent or a missing EXTRA_RESULTS
     * makes results null, and nothing changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Speech recognition result
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            results?.let {
                val spokenText = it[0] // Get the first spoken phrase
                // setText replaces any typed prompt and notifies the text watcher added in
                // onViewCreated.
                binding.promptInput.setText(spokenText)
            }
        }
    }


}
