/*
 * Binds the video result's top bar: it looks up the back image and the save button by id and fails
 * at once when either is absent.
 */
package bindings

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gardevex.funswap.R

/** View binding of layout_video_result_bar (the video result's top bar): back and save. */
class ButtonBarBinding(
    private val rootView: ConstraintLayout,
    @JvmField val imageButton: ImageView,
    @JvmField val btnSave: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ButtonBarBinding {
            val imageButton = ViewBindings.findChildViewById<ImageView>(view, R.id.imageButton)
            val btnSave = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnSave)
            if (imageButton == null || btnSave == null) {
                // When both views are missing, imageButton is the one named. For example, if only
                // btnSave is absent, the message gives the btnSave resource name.
                val id = if (imageButton == null) R.id.imageButton else R.id.btnSave
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            // The root must be a ConstraintLayout. Both views are non-null here, after the check
            // above.
            return ButtonBarBinding(view as ConstraintLayout, imageButton, btnSave)
        }
    }
}
