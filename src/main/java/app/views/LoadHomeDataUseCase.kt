/*
 * Binds the premium bottom-sheet layout. inflate builds the view tree detached and may add it to
 * the parent; bind then looks up the four text views and wraps them with the root.
 */
package app.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gardevex.funswap.R

/** View binding of dialog_premium, the premium bottom sheet (a "later" and a "navigate" button, title and text). */
class LoadHomeDataUseCase(
    root: ConstraintLayout,
    @JvmField val btnLater: TextView,
    @JvmField val btnNavigateTo: TextView,
    @JvmField val premiumLayout: ConstraintLayout,
    @JvmField val tvTitle: TextView,
    @JvmField val tvPremium: TextView,
) : ViewBinding {
    private val rootView = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoadHomeDataUseCase {
            // It inflates with attach set to false and adds the root by hand, so bind gets the
            // layout's own root rather than the parent. With a null parent, the ?. call skips
            // addView.
            val root = inflater.inflate(R.layout.dialog_premium, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LoadHomeDataUseCase {
            val root = view as ConstraintLayout
            // A missing id throws a NullPointerException that names the resource. premiumLayout
            // gets the root itself, not a looked-up child.
            fun text(id: Int) = ViewBindings.findChildViewById<TextView>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return LoadHomeDataUseCase(
                root, text(R.id.t3_later), text(R.id.navigate_to), root, text(R.id.premium_layout),
                text(R.id.include_premium_layout),
            )
        }
    }
}
