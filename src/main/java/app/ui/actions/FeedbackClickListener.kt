/*
 * Routes every click on the feedback screen through one listener, where the action code fixed at
 * construction decides the effect: toggling one problem or feature option, submitting through the
 * view model, hiding the info panel, or building a feedback report. The report path reads the
 * fragment's selected problem and feature indices and maps them through its option lists. It needs
 * at least one selection and some typed text, then hands the assembled string with code 17 to
 * SwitchTask through UiHelpers.invokeSafely. Nearly every branch dereferences the binding with !!,
 * so those clicks must arrive while the fragment's view exists.
 */
package app.ui.actions

import com.gardevex.funswap.R
import android.os.Build
import android.view.View
import android.widget.Toast
import app.json.SwitchTask
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.FeedbackFragment
import java.util.Date
import kotlin.jvm.internal.Ref

class FeedbackClickListener(
    private val fragment: FeedbackFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Codes do not follow option order: 0 is feature 7, 1 to 7 are problems 1 to 7, 8 and
            // 9 are features 0 and 1, 13 is problem 0, 14 to 17 are features 2 to 5, and any
            // unlisted code falls to feature 6.
            0 -> fragment.toggleFeatureSelection(fragment.binding!!.featureOption7, 7)
            1 -> fragment.toggleProblemSelection(fragment.binding!!.problemOption1, 1)
            2 -> fragment.toggleProblemSelection(fragment.binding!!.problemOption2, 2)
            3 -> fragment.toggleProblemSelection(fragment.binding!!.problemOption3, 3)
            4 -> fragment.toggleProblemSelection(fragment.binding!!.problemOption4, 4)
            5 -> fragment.toggleProblemSelection(fragment.binding!!.problemOption5, 5)
            6 -> fragment.toggleProblemSelection(fragment.binding!!.problemOption6, 6)
            7 -> fragment.toggleProblemSelection(fragment.binding!!.problemOption7, 7)
            8 -> fragment.toggleFeatureSelection(fragment.binding!!.featureOption0, 0)
            9 -> fragment.toggleFeatureSelection(fragment.binding!!.featureOption1, 1)
            10 -> {
                // Submission happens only when the view model's current id is the feedback
                // fragment and a user id is set; otherwise the click is silently ignored.
                if (fragment.viewModel.currentId == R.id.feedbackFragment) {
                    val userId = fragment.viewModel.userId
                    if (userId != null) {
                        fragment.viewModel.submit(userId)
                    }
                }
            }
            11 -> UiHelpers.hide(fragment.binding!!.infoConstraint)
            12 -> {
                val selectedIssue = fragment.selectedProblems
                val selectedFeature = fragment.selectedFeatures
                // With nothing selected, no report is built and the else branch shows a toast
                // instead.
                if (selectedIssue.isEmpty().not() || selectedFeature.isEmpty().not()) {
                    // The report is blocked only when both boxes are empty, so text in either one
                    // is enough; the raw length is checked, so whitespace-only text passes here
                    // but is dropped later when the inputs are joined.
                    if (fragment.binding!!.feedbackInput.text.length == 0 && fragment.binding!!.extraFeedbackInput.text.length == 0) {
                        fragment.activity?.let {
                            if (it is MainActivity) {
                                Toast.makeText(
                                    it,
                                    fragment.getString(R.string.please_write_feedback),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // Both fields get the error mark together, since text in either one would
                        // satisfy the check.
                        fragment.binding!!.feedbackInput.error =
                            fragment.getString(R.string.please_add_details)
                        fragment.binding!!.extraFeedbackInput.error =
                            fragment.getString(R.string.please_add_details)
                        return
                    }

                    var issuesString = "Issues: "
                    var suggestionString = "Suggestions: "

                    // Indices outside the option list, or every index when the list is null, are
                    // skipped; a comma follows each item except the one at the last position, so
                    // selections [0, 2] over options A, B, C give Issues: A, C.
                    selectedIssue.forEachIndexed { index, item ->
                        if (item >= 0 && item < (fragment.problemOptions?.size ?: 0)) {
                            val str = if (index == selectedIssue.size - 1) {
                                fragment.problemOptions?.get(item).toString()
                            } else {
                                fragment.problemOptions?.get(item).toString() + ", "
                            }

                            issuesString += str
                        }
                    }

                    selectedFeature.forEachIndexed { index, item ->
                        if (item >= 0 && item < (fragment.featureOptions?.size ?: 0)) {
                            val str = if (index == selectedFeature.size - 1) {
                                fragment.featureOptions?.get(item).toString()
                            } else {
                                fragment.featureOptions?.get(item).toString() + ", "
                            }

                            suggestionString += str
                        }
                    }

                    // The report starts with the current date, the device maker and the model,
                    // each on its own line, followed by the issues and suggestions lines.
                    val currentDate = Date(System.currentTimeMillis())
                    val deviceManufacturer = Build.MANUFACTURER
                    val deviceModel = Build.MODEL
                    var data =
                        currentDate.toString() + "\n" + deviceManufacturer + "\n" + deviceModel + "\n"
                    data += "$issuesString\n$suggestionString"

                    // Blank inputs are dropped and the rest are joined by newlines, so the user
                    // section is added only when at least one box has non-blank text.
                    val userFeedback = listOf(
                        fragment.binding!!.feedbackInput.text,
                        fragment.binding!!.extraFeedbackInput.text
                    ).filter { it.trim().isNotEmpty() }.joinToString("\n")
                    if (userFeedback.isNotEmpty()) {
                        data += "\nUSER FEEDBACK \n" + userFeedback
                    } else if (selectedIssue.isEmpty() && selectedFeature.isEmpty()) {
                        return
                    }

                    // The finished report is wrapped in a Ref.ObjectRef and handed with code 17 to
                    // SwitchTask.
                    UiHelpers.invokeSafely( SwitchTask(17,Ref.ObjectRef<String>().also { it.element = data },fragment))
                } else {
                    fragment.activity?.let {
                        if (it is MainActivity) {
                            Toast.makeText(
                                it,
                                fragment.getString(R.string.please_select_option),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            13 -> fragment.toggleProblemSelection(fragment.binding!!.problemOption0, 0)
            14 -> fragment.toggleFeatureSelection(fragment.binding!!.featureOption2, 2)
            15 -> fragment.toggleFeatureSelection(fragment.binding!!.featureOption3, 3)
            16 -> fragment.toggleFeatureSelection(fragment.binding!!.featureOption4, 4)
            17 -> fragment.toggleFeatureSelection(fragment.binding!!.featureOption5, 5)
            else -> fragment.toggleFeatureSelection(fragment.binding!!.featureOption6, 6)
        }
    }
}
