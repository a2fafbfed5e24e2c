/*
 * Kind 0 moves the view model's selection to nutritionFirstCard, but only when nativeTxt1 is
 * currently selected. Any other kind stores a new BackPressHandler(true, 5) in
 * fragment.loadingDialog and registers it with the activity's back-press dispatcher, skipping
 * registration when no activity is attached.
 */
package app.ui.actions

import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.PremiumFragment
import viewmodels.ViewModelHelpers

class PremiumFragmentHandler(val fragment: PremiumFragment,val kind:Int) : () -> Unit {
    override fun invoke() {
        when(kind){
           0 -> {
                if (fragment.getViewModel().selectedId == R.id.nativeTxt1) {
                    ViewModelHelpers.select(
                        fragment.getViewModel(),
                        R.id.nutritionFirstCard
                    )
                }
            }
            else ->{
                fragment.loadingDialog = BackPressHandler(true, 5)
                fragment.activity?.onBackPressedDispatcher?.addCallback(fragment.loadingDialog!!)
            }
        }
    }
}
