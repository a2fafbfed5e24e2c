package clicks

import android.view.View
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment

/** The screens' click listener on a fragment, [kind] picks the action: 18 the video result's back (the leave dialog). */
class FragmentClickListener(val fragment: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment as VideoResultFragment).showConfirmDialog()
    }
}
