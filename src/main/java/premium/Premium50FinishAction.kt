package premium

import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.presentation.ui.fragments.Premium50Fragment

/** The 50 % offer's time ran out (PremiumCountdownTimer.onFinish): the offer screen is left for the one that opened it. */
class Premium50FinishAction(private val activity: FragmentActivity, private val fragment: Premium50Fragment) : () -> Unit {
    override fun invoke() = fragment.navigateBack()
}
