/*
 * Radio-group listener whose kind decides what target is and what a check does. Kind 0 treats
 * target as an AvatarFragment and switches between the styles list and the prompt layout. Kind 1
 * treats it as a FeedbackFragment and swaps the issue row groups for the suggestion groups. Other
 * kinds write a theme name into a Ref.ObjectRef<String>.
 */
package app.ui.actions

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.locale.UiHelpers
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.AvatarFragment
import com.gardevex.funswap.presentation.ui.fragments.FeedbackFragment
import kotlin.jvm.internal.Ref

@Suppress("MagicNumber")
class RadioCheckListener(
    val target: Any,
    val kind: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                // A target of the wrong type for its kind throws ClassCastException here.
                val f = target as AvatarFragment
                // The result is null when the view is gone or when checkedId is -1 after the group
                // is cleared. Null matches neither branch, so nothing changes.
                val checkedRadioButton: RadioButton? = f.view?.findViewById(checkedId)
                when (checkedRadioButton) {
                    // The when compares against the binding's button objects, so the match holds
                    // only for those exact view instances.
                    f.binding!!.stylesRadioButton -> {
                        UiHelpers.hide(f.binding!!.writePromptLayout)
                        UiHelpers.show(f.binding!!.stylesRecyclerView)
                    }
                    f.binding!!.promptRadioButton -> {
                        UiHelpers.hide(f.binding!!.stylesRecyclerView)
                        UiHelpers.show(f.binding!!.writePromptLayout)
                    }
                }
            }
            1 -> {
                val f = target as FeedbackFragment
                val checkedRadioButton: RadioButton? = f.view?.findViewById(checkedId)
                when (checkedRadioButton) {
                    f.binding!!.issuesRadioButton -> {
                        UiHelpers.hide(f.binding!!.suggRadioGroup1)
                        UiHelpers.hide(f.binding!!.suggRadioGroup2)
                        UiHelpers.hide(f.binding!!.suggRadioGroup3)
                        UiHelpers.hide(f.binding!!.suggRadioGroup4)
                        UiHelpers.hide(f.binding!!.suggestionsEdtTxt)

                        UiHelpers.show(f.binding!!.firstRowRadioGroup)
                        UiHelpers.show(f.binding!!.secondRowRadioGroup)
                        UiHelpers.show(f.binding!!.thirdRowRadioGroup)
                        UiHelpers.show(f.binding!!.fourthRowRadioGroup)
                        UiHelpers.show(f.binding!!.issuesEdtTxt)
                    }
                    f.binding!!.suggestionsRadioButton -> {
                        UiHelpers.hide(f.binding!!.firstRowRadioGroup)
                        UiHelpers.hide(f.binding!!.secondRowRadioGroup)
                        UiHelpers.hide(f.binding!!.thirdRowRadioGroup)
                        UiHelpers.hide(f.binding!!.fourthRowRadioGroup)
                        // The issues text is set INVISIBLE directly rather than through
                        // UiHelpers.hide, so it keeps its layout space.
                        f.binding!!.issuesEdtTxt.visibility = View.INVISIBLE

                        UiHelpers.show(f.binding!!.suggRadioGroup1)
                        UiHelpers.show(f.binding!!.suggRadioGroup2)
                        UiHelpers.show(f.binding!!.suggRadioGroup3)
                        UiHelpers.show(f.binding!!.suggRadioGroup4)
                        UiHelpers.show(f.binding!!.suggestionsEdtTxt)
                    }
                }
            }
            else -> {
                // For this kind the caller must pass a Ref.ObjectRef, or a ClassCastException
                // follows.
                val target = target as Ref.ObjectRef<String>
                // Unknown ids, such as -1 after the group is cleared, fall back to system_default,
                // the same value as the explicit option.
                target.element = when (checkedId) {
                    R.id.light_mode -> "light"
                    R.id.dark_mode -> "dark"
                    R.id.system_default -> "system_default"
                    else -> "system_default"
                }
            }
        }
    }
}
