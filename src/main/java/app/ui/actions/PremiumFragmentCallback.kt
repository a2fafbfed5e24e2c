/*
 * Runs one of six paywall actions on a PremiumViewPagerFragment each time the object is invoked as
 * a no-argument function. The callbackType fixed at construction picks the action, and any value
 * above 4 falls to the closing branch. Cases 3 and 4 dereference fragment.binding2 with !!, so
 * they may only run while the fragment's binding is set.
 */
package app.ui.actions

import android.content.Intent
import android.net.Uri
import app.ui2.BackPressCallback
import app.locale.AppState
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment

class PremiumFragmentCallback(
    private val fragment: PremiumViewPagerFragment,
    private val callbackType: Int
) :
    () -> Unit {
    override fun invoke() {
        when (callbackType) {
            0 -> {
                // Stored on the fragment first, because the !! on the next line depends on this
                // assignment. Registration is skipped when the fragment has no activity.
                fragment.backCallback = BackPressCallback(9, fragment)
                fragment.activity?.onBackPressedDispatcher?.addCallback(fragment.backCallback!!)
            }


            1 -> {
                val vm = fragment.viewModel11
                // Emits only while this paywall is the current destination.
                if (vm.pendingId == R.id.premiumViewPagerFragment) {
                    vm.emitNavigationEvent(R.id.mainFragment)
                }
            }

            2 -> {
                val termsUrl = "https://policy.example/home"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl))
                fragment.startActivity(intent)
            }

            3 -> {
                val binding = fragment.binding2!!
                binding.viewPager.adapter = fragment.plansLazy.value
                val adapter = fragment.plansLazy.value
                adapter.items.clear()
                adapter.items.addAll(fragment.imageResIds)
                adapter.notifyDataSetChanged()
                binding.dotsIndicator.setViewPager2(binding.viewPager)

                // Each run of this case adds one more page-change callback to the pager.
                binding.viewPager.registerOnPageChangeCallback(
                    PageCallbackDispatcher(
                        fragment,
                        1
                    )
                )
            }

            4 -> {
                val binding = fragment.binding2!!
                val currentPosition = binding.viewPager.currentItem
                // Wraps to the first page after the last. With 3 images, position 2 gives (2 + 1)
                // % 3 = 0. An empty imageResIds makes the modulo throw ArithmeticException.
                val nextPosition = (currentPosition + 1) % fragment.imageResIds.size

                binding.viewPager.setCurrentItem(nextPosition)
            }

            else -> {
                val activityRef = fragment.activity
                if (activityRef is MainActivity) {
                    // The logged event name depends on AppState.isNotificationEnabled. Nothing is
                    // logged outside a MainActivity.
                    if (AppState.isNotificationEnabled) {
                        activityRef.logSessionEvent("fob_premium_closed_back_btn")
                    } else {
                        activityRef.logSessionEvent("ob_premium_closed_back_btn")
                    }
                }

                // Runs whether or not an event was logged above.
                if (AppState.isFaceDetected) {
                    fragment.handleProAccess()
                }

            }
        }
    }
}
