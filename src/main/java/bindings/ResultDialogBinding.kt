/*
 * Inflates the leave dialog's layout with no parent and returns its root and three children as one
 * binding. The native ad part is wrapped in its own NativeAdBinding.
 */
package bindings

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ads.nativead.NativeAdBinding
import com.gardevex.funswap.R

/** View binding of dialog_video_result_exit (the video result's leave dialog): message, native ad, leave and stay. */
class ResultDialogBinding(
    private val rootView: ConstraintLayout,
    @JvmField val leaveButton: TextView,
    @JvmField val nativeAdBinding: NativeAdBinding,
    @JvmField val stayButton: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ResultDialogBinding {
            // With a null parent and attach set to false, inflate returns the layout's own root,
            // which the constructor call then casts to ConstraintLayout.
            val view = inflater.inflate(R.layout.dialog_video_result_exit, null, false)
            // Each look-up ends in !!, so a missing id throws NullPointerException while
            // inflating, not at a later click.
            return ResultDialogBinding(
                view as ConstraintLayout,
                ViewBindings.findChildViewById(view, R.id.leaveButton)!!,
                NativeAdBinding.bind(ViewBindings.findChildViewById(view, R.id.exitNativeAd)!!),
                ViewBindings.findChildViewById(view, R.id.stayButton)!!,
            )
        }
    }
}
