/*
 * Runs one of four actions for the premium offer fragment, chosen by mode: a guarded jump to the
 * main screen, navigation to the saved picture, registering a back-press handler, or loading the
 * offer image.
 */
package app.ui.actions

import android.widget.ImageView
import app.generation.NavigationViewModel
import com.bumptech.glide.Glide
import app.ui2.DialogHostFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.Premium30Fragment

class Premium30FragmentAction(
    private val fragment: Premium30Fragment,
    private val mode: Int
) : () -> Unit {
    /**
     * Mode 0 goes to the main screen only while this offer is the current destination. Mode 1
     * goes on to the saved picture (the save's close after the interstitial).
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                val premiumFragment = fragment
                if (premiumFragment.navigationViewModel.value.pendingId == R.id.premium30Fragment) {
                    NavigationViewModel.emitNavigationEvent(premiumFragment.navigationViewModel.value, R.id.mainFragment)
                }
            }
            1 -> DialogHostFragment.navigateTo(fragment, null, R.id.savedImageFragment, 5)
            2 -> {
                // The handler is stored on the fragment and also added to the activity's
                // dispatcher; with no activity attached, it is stored but not registered.
                val backHandler = BackPressHandler(true, 3)
                val premiumFragment = fragment
                premiumFragment.backPressedCallback = backHandler
                premiumFragment.activity?.onBackPressedDispatcher?.addCallback(backHandler)
            }
            else -> {
                val premiumFragment = fragment
                val activity = premiumFragment.activity
                if (activity != null && activity is MainActivity) {
                    // The same drawable serves as placeholder, error and final image, fitted to
                    // centre; nothing loads unless the host is a MainActivity.
                    Glide.with(activity).load(R.drawable.offer_image).placeholder(R.drawable.offer_image)
                        .error(R.drawable.offer_image).fitCenter()
                        .into(premiumFragment.binding!!.offerImage as ImageView)

                }

            }
        }
    }
}
