/*
 * Holds typed references to the views of the feedback form: radio groups of feature and problem
 * options, two free-text inputs with their radio buttons, an info container and a button. Unlike
 * the other bindings it has no inflate or bind, and its constructor is public, so the caller finds
 * each view itself and passes it in. The accessors give the listeners descriptive names for the
 * positional fields, which also stay public for direct use.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_feedback; FeedbackFragment looks the views up and builds it. */
public final class FeedbackBinding implements ViewBinding {
    /**
     * Nothing here is annotated or checked for null, so a null passed to the constructor stays
     * null in its field.
     */
    private final ConstraintLayout rootView;
    public final ImageView imageView;
    public final RadioButton radioButton;
    public final RadioButton radioButton2;
    public final ImageView imageView2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final RadioButton radioButton5;
    public final RadioGroup radioGroup;
    public final RadioGroup radioGroup2;
    public final RadioButton radioButton6;
    public final ConstraintLayout constraintLayout;
    public final RadioButton radioButton7;
    public final AppCompatRadioButton appCompatRadioButton;
    public final EditText editText;
    public final RadioButton radioButton8;
    public final RadioButton radioButton9;
    public final RadioButton radioButton10;
    public final RadioButton radioButton11;
    public final RadioButton radioButton12;
    public final RadioButton radioButton13;
    public final RadioButton radioButton14;
    public final RadioButton radioButton15;
    public final RadioGroup radioGroup3;
    public final RadioGroup radioGroup4;
    public final AppCompatButton button;
    public final RadioGroup radioGroup5;
    public final RadioGroup radioGroup6;
    public final RadioGroup radioGroup7;
    public final RadioGroup radioGroup8;
    public final AppCompatRadioButton appCompatRadioButton2;
    public final EditText editText2;
    public final RadioButton radioButton16;
    public final RadioGroup radioGroup9;

    /**
     * Arguments are positional and many neighbours share a type. Swapping two RadioButton or
     * RadioGroup arguments still compiles but binds the wrong view, so callers must follow this
     * exact order.
     */
    public FeedbackBinding(ConstraintLayout rootView, ImageView imageView, RadioButton radioButton, RadioButton radioButton2, ImageView imageView2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioGroup radioGroup, RadioGroup radioGroup2, RadioButton radioButton6, ConstraintLayout constraintLayout, RadioButton radioButton7, AppCompatRadioButton appCompatRadioButton, EditText editText, RadioButton radioButton8, RadioButton radioButton9, RadioButton radioButton10, RadioButton radioButton11, RadioButton radioButton12, RadioButton radioButton13, RadioButton radioButton14, RadioButton radioButton15, RadioGroup radioGroup3, RadioGroup radioGroup4, AppCompatButton button, RadioGroup radioGroup5, RadioGroup radioGroup6, RadioGroup radioGroup7, RadioGroup radioGroup8, AppCompatRadioButton appCompatRadioButton2, EditText editText2, RadioButton radioButton16, RadioGroup radioGroup9) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.radioButton = radioButton;
        this.radioButton2 = radioButton2;
        this.imageView2 = imageView2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioGroup = radioGroup;
        this.radioGroup2 = radioGroup2;
        this.radioButton6 = radioButton6;
        this.constraintLayout = constraintLayout;
        this.radioButton7 = radioButton7;
        this.appCompatRadioButton = appCompatRadioButton;
        this.editText = editText;
        this.radioButton8 = radioButton8;
        this.radioButton9 = radioButton9;
        this.radioButton10 = radioButton10;
        this.radioButton11 = radioButton11;
        this.radioButton12 = radioButton12;
        this.radioButton13 = radioButton13;
        this.radioButton14 = radioButton14;
        this.radioButton15 = radioButton15;
        this.radioGroup3 = radioGroup3;
        this.radioGroup4 = radioGroup4;
        this.button = button;
        this.radioGroup5 = radioGroup5;
        this.radioGroup6 = radioGroup6;
        this.radioGroup7 = radioGroup7;
        this.radioGroup8 = radioGroup8;
        this.appCompatRadioButton2 = appCompatRadioButton2;
        this.editText2 = editText2;
        this.radioButton16 = radioButton16;
        this.radioGroup9 = radioGroup9;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // The same views under the names the click and radio listeners read.
    public ConstraintLayout getInfoConstraint() { return constraintLayout; }
    /**
     * getFeedbackInput and getIssuesEdtTxt both return editText, and getExtraFeedbackInput and
     * getSuggestionsEdtTxt both return editText2, so text set through one name shows through the
     * other.
     */
    public EditText getFeedbackInput() { return editText; }
    public EditText getExtraFeedbackInput() { return editText2; }
    /**
     * Option numbers do not follow field suffixes: feature option 0 is radioButton5, 1 is
     * radioButton7, 2 is radioButton16, 3 is radioButton3, 4 is radioButton, 5 is radioButton15, 6
     * is radioButton11 and 7 is radioButton12.
     */
    public RadioButton getFeatureOption4() { return radioButton; }
    /**
     * Problem options work the same way: 0 is radioButton2, 1 is radioButton9, 2 is radioButton10,
     * 3 is radioButton6, 4 is radioButton8, 5 is radioButton14, 6 is radioButton4 and 7 is
     * radioButton13.
     */
    public RadioButton getProblemOption0() { return radioButton2; }
    public RadioButton getFeatureOption3() { return radioButton3; }
    public RadioButton getProblemOption6() { return radioButton4; }
    public RadioButton getFeatureOption0() { return radioButton5; }
    /**
     * Row groups are out of field order too: the first row is radioGroup, the second radioGroup4,
     * the third radioGroup9 and the fourth radioGroup2.
     */
    public RadioGroup getFirstRowRadioGroup() { return radioGroup; }
    public RadioGroup getFourthRowRadioGroup() { return radioGroup2; }
    public RadioButton getProblemOption3() { return radioButton6; }
    public RadioButton getFeatureOption1() { return radioButton7; }
    public AppCompatRadioButton getIssuesRadioButton() { return appCompatRadioButton; }
    public EditText getIssuesEdtTxt() { return editText; }
    public RadioButton getProblemOption4() { return radioButton8; }
    public RadioButton getProblemOption1() { return radioButton9; }
    public RadioButton getProblemOption2() { return radioButton10; }
    public RadioButton getFeatureOption6() { return radioButton11; }
    public RadioButton getFeatureOption7() { return radioButton12; }
    public RadioButton getProblemOption7() { return radioButton13; }
    public RadioButton getProblemOption5() { return radioButton14; }
    public RadioButton getFeatureOption5() { return radioButton15; }
    public RadioGroup getSecondRowRadioGroup() { return radioGroup4; }
    /**
     * The four suggestion groups are radioGroup5 to radioGroup8 in order. radioGroup3, imageView,
     * imageView2 and button have no accessor and are read only through their public fields.
     */
    public RadioGroup getSuggRadioGroup1() { return radioGroup5; }
    public RadioGroup getSuggRadioGroup2() { return radioGroup6; }
    public RadioGroup getSuggRadioGroup3() { return radioGroup7; }
    public RadioGroup getSuggRadioGroup4() { return radioGroup8; }
    public AppCompatRadioButton getSuggestionsRadioButton() { return appCompatRadioButton2; }
    public EditText getSuggestionsEdtTxt() { return editText2; }
    public RadioButton getFeatureOption2() { return radioButton16; }
    public RadioGroup getThirdRowRadioGroup() { return radioGroup9; }
}
