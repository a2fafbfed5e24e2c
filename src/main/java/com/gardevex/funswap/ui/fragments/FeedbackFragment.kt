/*
 * Runs a feedback form screen. onCreateView inflates the layout, looks up each required child by
 * id (failing with the missing id's name) and builds the binding from those views. onViewCreated
 * registers a back-press callback and wires click listeners. Some buttons call toggleIssue or
 * toggleSuggestion, which flip the button's tag-driven look and add or remove a number in
 * `selectedIssues` or `selectedSuggestions`. Other buttons call toggleCheck on another view, and
 * two of them write a comma-joined summary of the selected options into `neutralRate`.
 * onDestroyView disables and removes the callback.
 */
package com.gardevex.funswap.ui.fragments

import android.os.Bundle
import android.util.Log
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
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import callbacks.BackPressedCallback
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity
import databinding.FragmentFeedbackBinding
import listeners.CheckedChangeListener

@Suppress("unused", "LocalVariableName", "SameParameterValue", "DEPRECATION")
class FeedbackFragment : BaseFragment() {

    private lateinit var binding : FragmentFeedbackBinding
    private lateinit var onBackPressedCallback: BackPressedCallback

    /**
     * Holds the numbers 1 to 5 set through toggleIssue. Each number indexes `issueOptions` when
     * the summary is built, and 0 is never added.
     */
    private val selectedIssues = arrayListOf<Int>()
    /**
     * Holds the numbers 1 to 5 set through toggleSuggestion; they index `suggestionOptions` the
     * same way.
     */
    private val selectedSuggestions = arrayListOf<Int>()

    /**
     * Both arrays are assigned late in onViewCreated. The click listeners that read them can only
     * run after onViewCreated returns.
     */
    private lateinit var issueOptions: Array<String>
    private lateinit var suggestionOptions: Array<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot false. Its root must be a ConstraintLayout,
        // because it is cast to one for the binding.
        val v = layoutInflater.inflate(R.layout.fragment_feedback, container, false)
        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> find(id: Int): T = v.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(id)))
        val backIssue: ImageView =  find(R.id.iv_back_helps)
        val helpsIssues: RadioButton =  find(R.id.rb_all_helps)
        val helpsSuggestions: RadioButton =  find(R.id.rb_all_help_suggest)
        val backSuggest: ImageView =  find(R.id.iv_back_suggest)
        val launchRb: RadioButton =  find(R.id.ss_launch)
        val issuesOpProRb: RadioButton =  find(R.id.ss_issues_op_pro)
        val serviceTestMail: RadioButton =  find(R.id.ss_service_test_mail)
        val overViewListener: RadioGroup =  find(R.id.rg_ss_overview)
        val serviceRatingListener: RadioGroup =  find(R.id.rg_service_rating)
        val iAgree: RadioButton =  find(R.id.ss_iAgree)
        val userPics: ConstraintLayout =  find(R.id.user_pics)
        // The result is not kept; the call only makes a missing pics_count view fail here.
        find<TextView>(R.id.pics_count)
        val userPicsRadio: RadioButton =  find(R.id.rb_picture)
        val attachPics: AppCompatRadioButton =  find(R.id.rb_attach_picture)
        val emailEt: EditText =  find(R.id.edit_text_email)
        val issueUser: RadioButton =  find(R.id.rb_issue_user)
        val issuePremium: RadioButton =  find(R.id.rb_issue_premium)
        val issueSubscribe: RadioButton =  find(R.id.rb_issue_subscribe)
        val negativeRate: RadioButton =  find(R.id.rb_ss_negative)
        val neutralRate: RadioButton =  find(R.id.rb_ss_neutral)
        val picUse: RadioButton =  find(R.id.rb_ss_pics)
        val videoUse: RadioButton =  find(R.id.rb_ss_video)
        val interfaceUse: RadioButton =  find(R.id.rb_ss_interface)
        val ratingRg: RadioGroup =  find(R.id.ll_rg)
        val positiveRg: RadioGroup =  find(R.id.rg_positive)
        find<TextView>(R.id.et_feedback)
        val feedbackMail: AppCompatButton =  find(R.id.btn_give_feedback)
        val overViewOthersRg: RadioGroup =  find(R.id.rg_ss_others)
        val speedYetRg: RadioGroup =  find(R.id.rg_rating_speed)
        val easeOfUseRg: RadioGroup =  find(R.id.rg_rating_use)
        val conclusionRg: RadioGroup =  find(R.id.rg_conclusion)
        val canImproveQ: AppCompatRadioButton =  find(R.id.rb_improve)
        val canImproveEt: EditText =  find(R.id.edit_text_improve)
        val messageRate: RadioButton =  find(R.id.rb_service_rating)
        val messageRatingRg: RadioGroup =  find(R.id.ll_rg_service)

        // Every argument is positional and must follow the binding constructor's parameter order.
        // Swapping two views of the same type would still compile but wire the wrong widgets.
        binding = FragmentFeedbackBinding(
            v as ConstraintLayout,backIssue,helpsIssues,helpsSuggestions,
            backSuggest,launchRb,issuesOpProRb,serviceTestMail,
            overViewListener,serviceRatingListener,iAgree,userPics,
            userPicsRadio,attachPics,emailEt,issueUser,
            issuePremium,issueSubscribe,negativeRate,neutralRate,
            picUse,videoUse,interfaceUse,ratingRg,
            positiveRg,feedbackMail,overViewOthersRg,
            speedYetRg,easeOfUseRg,conclusionRg,canImproveQ,
            canImproveEt,messageRate,messageRatingRg
        )

        val activity = activity
        // Only a MainActivity host logs the two screen names.
        if (activity != null && activity is MainActivity) {
            activity.logScreenView("feedback_screen_on_create_view")
            activity.logScreenView("feedback_page")
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is lateinit and is created inside a try in onViewCreated. The check avoids
        // an uninitialized-property exception when that creation never ran or failed.
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        try {
            // If creating or registering the callback throws IllegalStateException, the error is
            // only logged and the screen works without it.
            onBackPressedCallback = BackPressedCallback(this,4)
            // It is added without a lifecycle owner, so it stays registered until onDestroyView
            // removes it.
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (e : IllegalStateException) {
            Log.i("backpressTAG", "catch: $e")
        }

        binding.helpsSuggestions.setOnClickListener {
            // Navigates up only while MainActivity.countdownTimerMain is null; otherwise the click
            // does nothing.
            if (MainActivity.countdownTimerMain == null)
                findNavController().navigateUp()
        }
        // Each issue button maps to a fixed number that picks its summary text. For example,
        // issueSubscribe toggles 2, which shows as "App not responding".
        binding.issuePremium.setOnClickListener {
            toggleIssue(binding.issuePremium, 1)
        }
        binding.issueSubscribe.setOnClickListener {
            toggleIssue(binding.issueSubscribe, 2)
        }
        binding.iAgree.setOnClickListener {
            toggleIssue(binding.iAgree, 3)
        }
        binding.issueUser.setOnClickListener {
            toggleIssue(binding.issueUser, 4)
        }
        binding.videoUse.setOnClickListener {
            toggleIssue(binding.videoUse, 5)
        }
        // Suggestion buttons map to 1 to 5 the same way. For example, picUse toggles 2, which
        // shows as "Add multiple themes".
        binding.issuesOpProRb.setOnClickListener {
            toggleSuggestion(binding.issuesOpProRb, 1)
        }
        binding.picUse.setOnClickListener {
            toggleSuggestion(binding.picUse, 2)
        }
        binding.serviceTestMail.setOnClickListener {
            toggleSuggestion(binding.serviceTestMail, 3)
        }
        binding.userPicsRadio.setOnClickListener {
            toggleSuggestion(binding.userPicsRadio, 4)
        }
        binding.messageRate.setOnClickListener {
            toggleSuggestion(binding.messageRate, 5)
        }
        // These handlers only call toggleCheck on another button; neither selection list changes.
        binding.launchRb.setOnClickListener {
            binding.messageRate.toggleCheck()
        }
        binding.helpsIssues.setOnClickListener {
            binding.videoUse.toggleCheck()
        }

        binding.interfaceUse.setOnClickListener {
            // Option 0 is always written first. Option i, preceded by ", ", is written only when i
            // is in selectedIssues.
            binding.neutralRate.text = issueOptions[0]
            // With `selectedIssues` holding 5 then 2, the text is "Crashes, App not responding,
            // Premium not working". The order follows the array index, not the order the options
            // were picked.
            for (i in 1 until issueOptions.size) {
                if (selectedIssues.contains(i)) {
                    binding.neutralRate.append(", ")
                    binding.neutralRate.append(issueOptions[i])
                }
            }
        }
        // Same build for suggestions. An empty selection gives just "Add new feature", and {1, 3}
        // gives "Add new feature, Change interface, Create dark mode".
        binding.negativeRate.setOnClickListener {
            binding.neutralRate.text = suggestionOptions[0]
            for (i in 1 until suggestionOptions.size) {
                if (selectedSuggestions.contains(i)) {
                    binding.neutralRate.append(", ")
                    binding.neutralRate.append(suggestionOptions[i])
                }
            }
        }
        binding.neutralRate.setOnClickListener {
            binding.neutralRate.toggleCheck()
        }
        issueOptions = arrayOf("Crashes", "Page not loading", "App not responding", "Function disabled", "Multiple ads",
            "Premium not working", "Don't know how to use", "Others"
        )
        suggestionOptions = arrayOf("Add new feature", "Change interface", "Add multiple themes", "Create dark mode",
            "Change app color", "Improve quality", "Optimize performance", "Others"
        )
        // Changes in the rating group go to CheckedChangeListener, built with this fragment and 1.
        binding.ratingRg.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        binding.backIssue.setOnClickListener {
            binding.issuePremium.toggleCheck()
        }
        binding.backSuggest.setOnClickListener {
            binding.issueSubscribe.toggleCheck()
        }
        binding.feedbackMail.setOnClickListener {
            binding.iAgree.toggleCheck()
        }
    }

    /**
     * A tag of "Unchecked" turns the button green with white text and sets the tag to "Checked".
     * Any other tag, including null, sets it to "Unchecked", makes the text pink and clears the
     * tint. Separately, `value` is removed if present and added otherwise, so membership flips on
     * every call, even when `view` is null.
     */
    fun toggleIssue(view: RadioButton?, value: Int) {
        if (view?.tag == "Unchecked") {
            view.tag = "Checked"
            view.backgroundTintList = resources.getColorStateList(R.color.green)
            view.setTextColor(resources.getColorStateList(R.color.white))
        } else {
            view?.tag = "Unchecked"
            view?.setTextColor(resources.getColorStateList(R.color.pink))
            view?.backgroundTintList = null
        }
        if (selectedIssues.isNotEmpty()) {
            if (selectedIssues.contains(value))
                selectedIssues.remove(value)
            else
                selectedIssues.add(value)
        } else
                selectedIssues.add(value)
    }

    /**
     * Works like toggleIssue, but the green/pink look and the membership flip apply to
     * `selectedSuggestions`.
     */
    fun toggleSuggestion(view: RadioButton?, value: Int) {
        if (view?.tag == "Unchecked") {
            view.tag = "Checked"
            view.backgroundTintList = resources.getColorStateList(R.color.green)
            view.setTextColor(resources.getColorStateList(R.color.white))
        } else {
            view?.tag = "Unchecked"
            view?.setTextColor(resources.getColorStateList(R.color.pink))
            view?.backgroundTintList = null
        }
        if (selectedSuggestions.isNotEmpty()) {
            if (selectedSuggestions.contains(value))
                selectedSuggestions.remove(value)
            else
                selectedSuggestions.add(value)
        } else
                selectedSuggestions.add(value)
    }

}
