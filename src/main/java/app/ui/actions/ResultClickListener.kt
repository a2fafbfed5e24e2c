package app.ui.actions

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment

/** SwapResultFragment's back ([kind] 0) and more (1) buttons: both open the info dialog before leaving the result. */
class ResultClickListener(
    private val fragment: SwapResultFragment,
    private val activity: FragmentActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.infoAds()
    }
}
