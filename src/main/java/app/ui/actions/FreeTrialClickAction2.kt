/*
 * Each invoke runs one free-trial screen action, picked by the id given at construction. The
 * actions install a back-press handler, open a web page, finish the trial flow, start a
 * subscription purchase, go to the saved-image screen, advance the video pager or show the close
 * button. Every branch reads or writes state on the owning fragment, such as binding,
 * selectedVideo, backPressCallback or the navigation view model. Several branches dereference
 * binding with !!, so call it on the main thread only while the fragment's view exists.
 */
package app.ui.actions

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.locale.AppConstants
import app.locale.show
import app.network.NetworkUtils.isNetworkConnected
import app.ui2.DialogHostFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthFragment

class FreeTrialClickAction2(private val fragment: FreeTrialMonthFragment, private val id: Int) :
    () -> Unit {

    override fun invoke() {

        when (id) {
            0 -> {
                // The handler is stored on the fragment and also registered. If the host is not a
                // ComponentActivity, nothing is registered, but the fragment still holds the
                // handler.
                val backPressHandler = BackPressHandler(true, 1)
                fragment.backPressCallback = backPressHandler
                val activity = fragment.activity
                val onBackPressedDispatcher =
                    (activity as? ComponentActivity)?.onBackPressedDispatcher
                onBackPressedDispatcher?.addCallback(backPressHandler)
            }


            1 -> {
                // The page opens in whichever app handles ACTION_VIEW for the URI, and
                // startActivity throws if no app can.
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://privacy.example/home"
                    )
                )
                fragment.startActivity(intent)
            }

            2 -> {
                // Navigation to the main fragment is emitted only while the pending destination is
                // still this screen, so a pending destination set elsewhere is left alone.
                if (fragment.navigationViewModel.value.pendingId == R.id.freeTrialMonthFragment) {
                    fragment.navigationViewModel.value.emitNavigationEvent(R.id.mainFragment)
                }


                // The trial event is logged only when the monthly product is the current
                // selection, which branch 3 sets after starting a monthly subscription, and only
                // when the host is MainActivity.
                if (fragment.selectedVideo == AppConstants.monthlyProductId) {
                    val a = fragment.activity
                    if (a != null) {
                        if (a is MainActivity) {
                            a.logSessionEvent("monthly_trial_activated")
                        }
                    }
                }


            }

            3 -> {
                val monthly = fragment.binding!!.purchaseButtonText as TextView
                // The button label picks the plan. When the label equals the continue_ string,
                // only productId is subscribed. Any other label passes the monthly product as well
                // and records it in selectedVideo. A missing context ends the action silently, and
                // with no network only a short toast appears.
                if (monthly.text == (fragment.getString(R.string.continue_))) {
                    val safeContext = fragment.context ?: return
                    if (safeContext.isNetworkConnected()) {
                        val productId: String = AppConstants.productId
                        fragment.activity?.let {
                            if(it is MainActivity){
                                com.funsol.iap.billing.FunSolBillingHelper(it).subscribe(it, productId, "")
                            }

                        }

                    } else {
                        fragment.activity?.let {
                            if(it is MainActivity){
                                Toast.makeText(
                                    it,
                                    fragment.getString(R.string.connect_to_a_better_network),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        }
                    }
                } else {
                    val safeContext = fragment.context ?: return
                    if (safeContext.isNetworkConnected()) {
                        val monthlyProductId: String = AppConstants.monthlyProductId
                        fragment.activity?.let {
                            if(it is MainActivity){
                                com.funsol.iap.billing.FunSolBillingHelper(it).subscribe(it,AppConstants.productId,monthlyProductId)
                                fragment.selectedVideo = monthlyProductId
                            }

                        }
                    } else {
                        fragment.activity?.let {
                            if(it is MainActivity){
                                Toast.makeText(
                                it,
                                fragment.getString(R.string.connect_to_a_better_network),
                                Toast.LENGTH_SHORT
                            ).show()
                            }

                        }
                    }
                }
            }

            // Passes null as the source destination, while the premium screen passes its own id.
            4 -> {DialogHostFragment.navigateTo(fragment,null,R.id.savedImageFragment, 4)
            }

            5 -> {
                val binding = fragment.binding!!
                val currentItem = (binding.viewPager as ViewPager2).currentItem
                // Wraps around: with 3 videos and page 2 showing, (2 + 1) % 3 gives 0, which
                // returns to the first page. An empty videoList makes the modulo divide by zero
                // and throw.
                val nextItem = (currentItem + 1) % fragment.videoList.size
                (fragment.binding!!.viewPager as ViewPager2).setCurrentItem(nextItem)
            }

            else -> {
                // Any id outside 0 to 5 lands here and makes the close-button layout visible
                // through the show extension.
                val binding = fragment.binding!!
                val crossBtnLayout = binding.crossBtnLayout as ConstraintLayout

                crossBtnLayout.show()
            }
        }


    }

}
