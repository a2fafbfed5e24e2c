/*
 * Lets one ViewPager2 page-change callback do one of several jobs, chosen by type. Types 0 and 1
 * rewrite the heading and description of the free-trial or premium fragment for the selected page.
 * Type 2 forwards scroll offsets to an OffsetListener. Type 3 clears a ToggleHandler on a
 * selection or scroll-state change. Type 4 fans every event out to a list of callbacks. The target
 * must match the type: each branch casts it with as, so a mismatch throws ClassCastException only
 * when an event arrives. An event with no branch for the current type is ignored.
 */
package app.ui.actions

import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment
import controls.ToggleHandler
import indicator.OffsetListener
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import java.util.ConcurrentModificationException

/**
 * Page-change callback whose behaviour is chosen by [type].
 * Type 4 forwards every event to the callbacks held in [target].
 */
class PageCallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : OnPageChangeCallback() {

    /**
     * Builds a type-4 dispatcher over an empty list with initial capacity 3; callbacks are then
     * added to target, and their list order sets the order of dispatch.
     */
    constructor() : this(ArrayList<OnPageChangeCallback>(3), 4)

    override fun onPageScrollStateChanged(state: Int) {
        when (type) {
            // Every scroll-state change turns the toggle off, whether a drag is starting or the
            // pager is settling.
            3 -> (target as ToggleHandler).setToggled(false)
            4 -> {
                try {
                    for (callback in target as ArrayList<*>) {
                        // Each entry must be an OnPageChangeCallback; anything else fails here with a
                        // ClassCastException partway through dispatch.
                        callback as OnPageChangeCallback
                        callback.onPageScrollStateChanged(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    // If a callback adds or removes entries while the list is being iterated,
                    // ArrayList can raise ConcurrentModificationException. It is rethrown with the
                    // original as its cause, after the earlier callbacks in the list have already
                    // run.
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (type) {
            // The offset comes first, then the position. For example, halfway from page 1 to page
            // 2 gives onOffsetChanged(0.5f, 1).
            2 -> (target as OffsetListener).onOffsetChanged(positionOffset, position)
            4 -> {
                try {
                    for (callback in target as ArrayList<*>) {
                        callback as OnPageChangeCallback
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (type) {
            0 -> {
                val f = target as FreeTrialMonthFragment
                // context is null once the fragment is detached. Text changes only when the host
                // is a MainActivity; otherwise the selection is dropped.
                val activity = f.context
                if (activity != null && activity is MainActivity) {
                    // Positions 3 and 4 show the same heading_4/description_4 text. Positions
                    // above 4 leave the previous text in place.
                    when (position) {
                        0 -> {
                            // binding!! throws if the fragment's view was destroyed while the
                            // pager still reports selections.
                            f.binding!!.headingText.text = activity.getString(R.string.heading_2)
                            f.binding!!.descriptionText.text = activity.getString(R.string.description_2)
                        }

                        1 -> {
                            f.binding!!.headingText.text = activity.getString(R.string.heading_3)
                            f.binding!!.descriptionText.text = activity.getString(R.string.description_3)
                        }

                        2 -> {
                            f.binding!!.headingText.text = activity.getString(R.string.heading_13)
                            f.binding!!.descriptionText.text = activity.getString(R.string.description_13)
                        }

                        3 -> {
                            f.binding!!.headingText.text = activity.getString(R.string.heading_4)
                            f.binding!!.descriptionText.text = activity.getString(R.string.description_4)
                        }

                        4 -> {
                            f.binding!!.headingText.text = activity.getString(R.string.heading_4)
                            f.binding!!.descriptionText.text = activity.getString(R.string.description_4)
                        }
                    }
                }
            }

            1 -> {
                // Uses the same position-to-string mapping as type 0, but writes to the premium
                // fragment's title and subtitle views.
                val f = target as PremiumViewPagerFragment
                val activity = f.context
                if (activity != null && activity is MainActivity) {
                    when (position) {
                        0 -> {
                            f.binding!!.titleText.text = activity.getString(R.string.heading_2)
                            f.binding!!.subtitleText.text = activity.getString(R.string.description_2)
                        }

                        1 -> {
                            f.binding!!.titleText.text = activity.getString(R.string.heading_3)
                            f.binding!!.subtitleText.text = activity.getString(R.string.description_3)
                        }

                        2 -> {
                            f.binding!!.titleText.text = activity.getString(R.string.heading_13)
                            f.binding!!.subtitleText.text = activity.getString(R.string.description_13)
                        }

                        3 -> {
                            f.binding!!.titleText.text = activity.getString(R.string.heading_4)
                            f.binding!!.subtitleText.text = activity.getString(R.string.description_4)
                        }

                        4 -> {
                            f.binding!!.titleText.text = activity.getString(R.string.heading_4)
                            f.binding!!.subtitleText.text = activity.getString(R.string.description_4)
                        }
                    }
                }
            }

            // Selecting any page also clears the toggle, as a scroll-state change does.
            3 -> (target as ToggleHandler).setToggled(false)

            4 -> {
                try {
                    // Each selection reaches the callbacks in list order; one that throws stops
                    // delivery to the rest.
                    for (callback in target as ArrayList<*>) {
                        callback as OnPageChangeCallback
                        callback.onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
        }
    }
}
