/*
 * Builds a feedback screen in which the user flags problem and feature options, chooses a feedback
 * type, and submits or closes. onCreateView looks up every view in the inflated layout and packs
 * them into a FeedbackBinding, and onViewCreated then attaches numbered listeners to them. The
 * toggle methods flip an option's look and record its position in selectedProblems or
 * selectedFeatures. Those lists outlive the view, while binding exists only between onCreateView
 * and onDestroyView. Any listener setup that dereferences binding must therefore run after
 * onCreateView has set it.
 */
package com.gardevex.funswap.presentation.ui.fragments

import app.databinding.FeedbackBinding
import app.ui2.BackPressCallback
import androidx.core.content.res.ResourcesCompat as ResourceColors
import app.views.ViewBinder
import app.dispatch2.FeedbackTask
import app.generation.NavigationViewModel
import app.locale.UiHelpers
import app.ui.actions.FeedbackClickListener
import app.ui.actions.FeedbackViewModelLambda
import app.ui.actions.HiltInjectableFragment5
import app.ui.actions.RadioCheckListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.applinks.b_2
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity

/**
 * A fragment holding the feedback form's views, its selection lists and its option labels.
 */
class FeedbackFragment : HiltInjectableFragment5() {

    /**
     * Delegated view model built from this fragment, the NavigationViewModel class and three
     * FeedbackViewModelLambda instances tagged 0, 1 and 2.
     */
    private val viewModel3: NavigationViewModel by b_2.b(
        this,
        NavigationViewModel::class,
        FeedbackViewModelLambda(this, 0),
        FeedbackViewModelLambda(this, 1),
        FeedbackViewModelLambda(this, 2)
    )

    /**
     * Public read-only access to the private delegated view model.
     */
    val viewModel: NavigationViewModel get() {
        return viewModel3
    }
    /**
     * Non-null only from a successful onCreateView until onDestroyView, so every binding!! in this
     * class needs that window.
     */
    @JvmField
    var binding: FeedbackBinding? = null

    /**
     * Holds toggled problem positions. It acts as a set: each toggle adds a missing position or
     * removes a present one. It is never cleared here, so it keeps its contents across view
     * recreation while this fragment instance lives.
     */
    @JvmField
    val selectedProblems = ArrayList<Int>()
    /**
     * The feature counterpart of selectedProblems, with the same add-or-remove toggle and the same
     * lifetime.
     */
    @JvmField
    val selectedFeatures = ArrayList<Int>()
    /**
     * Eight labels each, filled in onViewCreated and nulled in onDestroyView, so they are null
     * outside the view's lifetime.
     */
    @JvmField
    var problemOptions: Array<String>? = null
    @JvmField
    var featureOptions: Array<String>? = null
    /**
     * Disabled and removed in onDestroyView; the safe calls make that a no-op while it is null.
     */
    @JvmField
    var backPressedCallback: BackPressCallback? = null

    /**
     * Inflates without attaching to the container and returns the root as the fragment's view. It
     * throws instead of returning when any of the 35 looked-up views is absent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_feedback, container, false)
        // Every view is required; the id tried last names the missing one
        var id = R.id.feedbackBack
        // The run block exits at the first absent view, skipping binding creation and the return,
        // so control falls through to the exception with id still set to the failing lookup.
        run {
            val imageView = ViewBinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.featureOption4
            val radioButton = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.problemOption0
            val radioButton2 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.infoClose
            val imageView2 = ViewBinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.featureOption3
            val radioButton3 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.problemOption6
            val radioButton4 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.featureOption0
            val radioButton5 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.firstRowRadioGroup
            val radioGroup = ViewBinder.findChildViewById(id, view) as RadioGroup? ?: return@run
            id = R.id.fourthRowRadioGroup
            val radioGroup2 = ViewBinder.findChildViewById(id, view) as RadioGroup? ?: return@run
            id = R.id.problemOption3
            val radioButton6 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.infoConstraint
            val constraintLayout = ViewBinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.infoText
            // Checked for presence only; this TextView and feedbackHeading are required but not
            // stored in the binding.
            ViewBinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.featureOption1
            val radioButton7 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.issuesRadioButton
            val appCompatRadioButton = ViewBinder.findChildViewById(id, view) as AppCompatRadioButton? ?: return@run
            id = R.id.issuesEdtTxt
            val editText = ViewBinder.findChildViewById(id, view) as EditText? ?: return@run
            id = R.id.problemOption4
            val radioButton8 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.problemOption1
            val radioButton9 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.problemOption2
            val radioButton10 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.featureOption6
            val radioButton11 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.featureOption7
            val radioButton12 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.problemOption7
            val radioButton13 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.problemOption5
            val radioButton14 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.featureOption5
            val radioButton15 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.feedbackTypeGroup
            val radioGroup3 = ViewBinder.findChildViewById(id, view) as RadioGroup? ?: return@run
            id = R.id.secondRowRadioGroup
            val radioGroup4 = ViewBinder.findChildViewById(id, view) as RadioGroup? ?: return@run
            id = R.id.feedbackHeading
            ViewBinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.feedbackSubmit
            val button = ViewBinder.findChildViewById(id, view) as AppCompatButton? ?: return@run
            id = R.id.suggRadioGroup1
            val radioGroup5 = ViewBinder.findChildViewById(id, view) as RadioGroup? ?: return@run
            id = R.id.suggRadioGroup2
            val radioGroup6 = ViewBinder.findChildViewById(id, view) as RadioGroup? ?: return@run
            id = R.id.suggRadioGroup3
            val radioGroup7 = ViewBinder.findChildViewById(id, view) as RadioGroup? ?: return@run
            id = R.id.suggRadioGroup4
            val radioGroup8 = ViewBinder.findChildViewById(id, view) as RadioGroup? ?: return@run
            id = R.id.suggestionsRadioButton
            val appCompatRadioButton2 = ViewBinder.findChildViewById(id, view) as AppCompatRadioButton? ?: return@run
            id = R.id.suggestionsEdtTxt
            val editText2 = ViewBinder.findChildViewById(id, view) as EditText? ?: return@run
            id = R.id.featureOption2
            val radioButton16 = ViewBinder.findChildViewById(id, view) as RadioButton? ?: return@run
            id = R.id.thirdRowRadioGroup
            val radioGroup9 = ViewBinder.findChildViewById(id, view) as RadioGroup? ?: return@run

            // The layout root must be a ConstraintLayout, or this cast throws before binding is
            // set.
            binding = FeedbackBinding(
                view as ConstraintLayout,
                imageView, radioButton, radioButton2, imageView2, radioButton3,
                radioButton4, radioButton5, radioGroup, radioGroup2,
                radioButton6, constraintLayout, radioButton7, appCompatRadioButton, editText,
                radioButton8, radioButton9, radioButton10, radioButton11,
                radioButton12, radioButton13, radioButton14, radioButton15,
                radioGroup3, radioGroup4, button, radioGroup5,
                radioGroup6, radioGroup7, radioGroup8, appCompatRadioButton2, editText2,
                radioButton16, radioGroup9
            )
            // Session events are logged only when the host is MainActivity; any other host skips
            // logging but still gets the view.
            if (activity != null && activity is MainActivity) {
                (activity as MainActivity).logSessionEvent("feedback_screen_on_create_view")
                (activity as MainActivity).logSessionEvent("feedback_page")
            }

            // Reached only when all lookups succeeded, so binding is non-null here.
            return binding!!.root
        }
        // Turns the last attempted id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Disabling before removing keeps the callback from firing if something still holds it.
     * Nulling binding releases the view tree, so later binding!! calls throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.isEnabled = false
        backPressedCallback?.remove()
        problemOptions = null
        featureOptions = null
        binding = null
    }

    /**
     * setupClickListeners runs first and dereferences binding, which relies on onCreateView having
     * completed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupClickListeners()

        // Indices 0 to 7, with "Others" last; the feature list below has the same length and
        // layout.
        problemOptions = arrayOf(
            "Crashes",
            "Page not loading",
            "App not responding",
            "Function disabled",
            "Multiple ads",
            "Premium not working",
            "Don't know how to use",
            "Others"
        )


        featureOptions = arrayOf(
            "Add new feature",
            "Change interface",
            "Add multiple themes",
            "Create dark mode",
            "Change app color",
            "Improve quality",
            "Optimize performance",
            "Others"
        )

        // radioGroup3 is the feedbackTypeGroup view; its checked-change listener receives this
        // fragment and the code 1.
        binding!!.radioGroup3.setOnCheckedChangeListener(RadioCheckListener(this, 1))

        binding!!.imageView.setOnClickListener(FeedbackClickListener(this, 10))

        binding!!.imageView2.setOnClickListener(FeedbackClickListener(this, 11))

        // The back image, the info close image and the submit button get codes 10, 11 and 12.
        // Together with setupClickListeners, each code from 0 to 18 is used exactly once.
        binding!!.button.setOnClickListener(FeedbackClickListener(this, 12))
    }

    /**
     * Gives each option button a FeedbackClickListener carrying this fragment and an integer code.
     * The codes do not follow option order. problemOption0 to problemOption7 get 13, then 1 to 7.
     * featureOption0 to featureOption7 get 8, 9, 14, 15, 16, 17, 18, then 0.
     */
    private fun setupClickListeners() {
        UiHelpers.invokeSafely(FeedbackTask(this, 13))

        // radioButton2 is problemOption0; the binding names are positional, so the mapping comes
        // from the lookup order in onCreateView.
        binding!!.radioButton2.setOnClickListener(FeedbackClickListener(this, 13))
        binding!!.radioButton9.setOnClickListener(FeedbackClickListener(this, 1))
        binding!!.radioButton10.setOnClickListener(FeedbackClickListener(this, 2))
        binding!!.radioButton6.setOnClickListener(FeedbackClickListener(this, 3))
        binding!!.radioButton8.setOnClickListener(FeedbackClickListener(this, 4))
        binding!!.radioButton14.setOnClickListener(FeedbackClickListener(this, 5))
        binding!!.radioButton4.setOnClickListener(FeedbackClickListener(this, 6))
        binding!!.radioButton13.setOnClickListener(FeedbackClickListener(this, 7))
        binding!!.radioButton5.setOnClickListener(FeedbackClickListener(this, 8))
        binding!!.radioButton7.setOnClickListener(FeedbackClickListener(this, 9))
        binding!!.radioButton16.setOnClickListener(FeedbackClickListener(this, 14))
        binding!!.radioButton3.setOnClickListener(FeedbackClickListener(this, 15))
        binding!!.radioButton.setOnClickListener(FeedbackClickListener(this, 16))
        binding!!.radioButton15.setOnClickListener(FeedbackClickListener(this, 17))
        binding!!.radioButton11.setOnClickListener(FeedbackClickListener(this, 18))
        binding!!.radioButton12.setOnClickListener(FeedbackClickListener(this, 0))

    }


    /**
     * Recolours the given view only when the host is MainActivity. The selection list toggles
     * regardless of the host, so the list and the view's tag can drift apart when there is no such
     * host.
     */
    fun toggleFeatureSelection(selectedFeaturesTextView: TextView?, position: Int) {
        val fragmentActivity = activity
        if (fragmentActivity != null && fragmentActivity is MainActivity) {
            // Only a tag equal to "Unchecked" selects, giving theme tint and white text. Any other
            // tag, including null on a never-tagged view, takes the else branch, which marks it
            // "Unchecked" and shows black untinted text.
            if (selectedFeaturesTextView != null && selectedFeaturesTextView.tag == "Unchecked") {
                selectedFeaturesTextView.tag = "Checked"
                selectedFeaturesTextView.setBackgroundTintList(
                    ResourceColors.getColorStateList(
                        fragmentActivity.resources,
                        R.color.app_theme,
                        fragmentActivity.theme
                    )
                )
                selectedFeaturesTextView.setTextColor(
                    ResourceColors.getColorStateList(
                        fragmentActivity.resources,
                        R.color.white,
                        fragmentActivity.theme
                    )
                )
            } else {
                // Safe calls let a null view pass through while the position is still toggled
                // below.
                selectedFeaturesTextView?.tag = "Unchecked"
                selectedFeaturesTextView?.setTextColor(
                    ResourceColors.getColorStateList(
                        fragmentActivity.resources,
                        R.color.black,
                        fragmentActivity.theme
                    )
                )
                selectedFeaturesTextView?.setBackgroundTintList(null)
            }
        }
        // Toggle selection for the selected feature
        if (selectedFeatures.isNotEmpty()) {
            // Example: empty list, toggle 3 gives [3]; toggle 5 gives [3, 5]; toggle 3 gives [5].
            // An empty list always adds.
            if (selectedFeatures.contains(position)) {
                selectedFeatures.remove(position)
            } else {
                selectedFeatures.add(position)
            }
        } else {
            selectedFeatures.add(position)
        }
    }

    /**
     * Mirrors toggleFeatureSelection exactly, but records into selectedProblems; a change to the
     * colours or tag rules needs making in both methods.
     */
    fun toggleProblemSelection(selectedProblemsTextView: TextView?, position: Int) {
        val fragmentActivity = activity
        if (fragmentActivity != null && fragmentActivity is MainActivity) {
            // Same tag rule as the feature toggle: only "Unchecked" becomes "Checked", and every
            // other tag value resets the view to unchecked.
            if (selectedProblemsTextView != null && selectedProblemsTextView.tag == "Unchecked") {
                selectedProblemsTextView.tag = "Checked"
                selectedProblemsTextView.setBackgroundTintList(
                    ResourceColors.getColorStateList(
                        fragmentActivity.resources,
                        R.color.app_theme,
                        fragmentActivity.theme
                    )
                )
                selectedProblemsTextView.setTextColor(
                    ResourceColors.getColorStateList(
                        fragmentActivity.resources,
                        R.color.white,
                        fragmentActivity.theme
                    )
                )
            } else {
                selectedProblemsTextView?.tag = "Unchecked"
                selectedProblemsTextView?.setTextColor(
                    ResourceColors.getColorStateList(
                        fragmentActivity.resources,
                        R.color.black,
                        fragmentActivity.theme
                    )
                )
                selectedProblemsTextView?.setBackgroundTintList(null)
            }
        }

        // Toggle selection for the selected problem
        if (selectedProblems.isNotEmpty()) {
            // Keeps each position at most once: a second toggle of the same position removes it
            // rather than adding a duplicate.
            if (selectedProblems.contains(position)) {
                selectedProblems.remove(position)
            } else {
                selectedProblems.add(position)
            }
        } else {
            selectedProblems.add(position)
        }
    }
}
