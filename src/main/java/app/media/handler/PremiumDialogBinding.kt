package app.media.handler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardevex.funswap.domain.models.TemplateItems

/**
 * Merged class of the first commit, (target, kind): the miss-offer sheet's view binding (six views, its root as
 * [target]); the template-row holder of TemplateCategoryAdapter (kind 12, [target] = the row's view holder);
 * ChooseTemplate's template-click listener (kind 15, [target] = the screen); a use case's [repository].
 */
class PremiumDialogBinding(@JvmField val target: Any?, val kind: Int) : (TemplateItems) -> Unit {

    /** The screen a template-click listener (kind 15) hands the tapped template to. */
    interface TemplateScreen {
        fun onTemplateClick(item: TemplateItems)
    }

    constructor(dialogTitle: Any) : this(dialogTitle, -1)

    constructor(root: ConstraintLayout, secondaryText: TextView, continueButton: TextView, actionLayout: ConstraintLayout,
                offerImage: ImageView, rootLayout: View) : this(root, 0)

    val repository: Any get() = target!!

    override fun invoke(item: TemplateItems) = (target as TemplateScreen).onTemplateClick(item)
}
