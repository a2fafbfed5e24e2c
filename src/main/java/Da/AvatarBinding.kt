/*
 * Holds the views of one inflated avatar screen as fields that the constructor receives already
 * found; no lookup happens here. The root goes to the ViewBinding contract, and read-only
 * properties at the end give second names to some fields. Each such getter returns the same view
 * object as its field, so code that uses either name reaches the same view.
 */
package Da

import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/** View binding of fragment_avatar (AvatarFragment); the second names are the ones its actions read. */
class AvatarBinding(
    private val rootView: ConstraintLayout,
    @JvmField val addFaceCard: MaterialCardView,
    @JvmField val addFaceSelected: ImageFilterView,
    @JvmField val textRadioButton: AppCompatRadioButton,
    @JvmField val generateLayout: ConstraintLayout,
    @JvmField val labelText: TextView,
    @JvmField val actionIcon: ImageView,
    @JvmField val titleText: TextView,
    @JvmField val optionsLayout: ConstraintLayout,
    @JvmField val friendCard: MaterialCardView,
    @JvmField val friendSelected: ImageFilterView,
    @JvmField val imgAddFace: ImageFilterView,
    @JvmField val imgFriend: ImageFilterView,
    @JvmField val imgMe: ImageFilterView,
    @JvmField val imgMom: ImageFilterView,
    @JvmField val imgPartner: ImageFilterView,
    @JvmField val headerIcon: ImageView,
    @JvmField val ivPremium: ImageView,
    @JvmField val meCard: MaterialCardView,
    @JvmField val meSelected: ImageFilterView,
    @JvmField val micIcon: ImageView,
    @JvmField val momCard: MaterialCardView,
    @JvmField val momSelected: ImageFilterView,
    @JvmField val partnerCard: MaterialCardView,
    @JvmField val partnerSelected: ImageFilterView,
    @JvmField val promptLabel: TextView,
    @JvmField val promptInput: EditText,
    @JvmField val promptTypeGroup: RadioGroup,
    @JvmField val templateLayout: ConstraintLayout,
    @JvmField val templateRadioButton: AppCompatRadioButton,
    @JvmField val stylesList: RecyclerView,
    @JvmField val topLayout: ConstraintLayout,
    @JvmField val footerLayout: ConstraintLayout,
) : ViewBinding {
    // Returns the ConstraintLayout passed in as rootView, the top view of the layout.
    override fun getRoot(): ConstraintLayout = rootView

    // The five ifv names map to the five face pictures, imgAddFace through imgMom; the matching
    // card and Selected views stay separate fields with no alias.
    val ifvAddFace get() = imgAddFace
    val ifvMe get() = imgMe
    val ifvFriend get() = imgFriend
    val ifvPartner get() = imgPartner
    val ifvMom get() = imgMom
    // toggleIcon reads headerIcon, crossPrompt reads actionIcon and micBtn reads micIcon.
    val toggleIcon get() = headerIcon
    val crossPrompt get() = actionIcon
    val micBtn get() = micIcon
    // charCount, enterPropmtTv and promptDescTv read labelText, titleText and promptLabel, so text
    // set through either name shows in the same TextView.
    val charCount get() = labelText
    val enterPropmtTv get() = titleText
    val promptDescTv get() = promptLabel
    val promptEditText get() = promptInput
    // generateButton is the generateLayout ConstraintLayout, so a click listener set through it
    // goes on that layout.
    val generateButton get() = generateLayout
    // promptRadioButton and stylesRadioButton return textRadioButton and templateRadioButton.
    val promptRadioButton get() = textRadioButton
    val stylesRadioButton get() = templateRadioButton
    // stylesRecyclerView reads stylesList and writePromptLayout reads footerLayout.
    val stylesRecyclerView get() = stylesList
    val writePromptLayout get() = footerLayout
}
