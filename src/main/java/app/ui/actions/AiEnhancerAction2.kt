/*
 * Builds a runnable action for the AI enhancer screen. Each instance hands invoke() to a lambda
 * that is picked once, when the instance is built, by an integer kind and that captures the
 * fragment and activity. Calling the instance runs that lambda, so any kind can be rebuilt and
 * passed to UiHelpers.invokeSafely. Kind 1 chains to kind 2 this way, and kinds 3, 4, 6 and 7
 * navigate through DialogHostFragment before passing a MainActivityAction on.
 */
package app.ui.actions

import android.widget.Toast
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.FragmentActivity
import app.ui.actions.MainActivityAction as EventAction
import app.locale.AppState
import app.locale.UiHelpers
import app.ui2.DialogHostFragment
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment

class AiEnhancerAction2(val compute: () -> Unit): () -> Unit by compute {
    /**
     * Same as the next constructor with activity and fragment swapped, so callers may pass them in
     * either order.
     */
    constructor(activity: FragmentActivity, fragment: AiEnhancerFragment, kind: Int): this(fragment, activity, kind)

    /**
     * The when runs at construction and only picks the lambda. No view is touched until the
     * instance is invoked, so binding must be non-null at that moment or the !! throws.
     */
    constructor(fragment: AiEnhancerFragment, activity: FragmentActivity, kind: Int): this(when (kind) {
        0 -> { val computeRef: () -> Unit = {
                activity.let { c ->
                    val m1 = AppState.backgroundImage

                    // Both views load the same backgroundImage. Only the enhanced view also skips
                    // the memory cache.
                    val d1 = Glide.with(c).load(m1)
                        .placeholder(R.drawable.ic_placeholder_app)
                        .error(R.drawable.ic_placeholder_app)

                    d1.into(fragment.binding!!.originalImageView as ImageFilterView)

                    val m = AppState.backgroundImage

                    val d = Glide.with(c).load(m)
                            .placeholder(R.drawable.ic_placeholder_app)
                            .error(R.drawable.ic_placeholder_app).skipMemoryCache(true)

                    fragment.binding!!.let { d.into(it.enhancedImageView as ImageFilterView) }
                }

            }
            computeRef
        }
        // Stops enhancing and copies backgroundImage into selectedImage before switching to swap
        // mode, so the swap flow starts from the image shown here.
        1 -> { val computeRef = {
                fragment.stopEnhancing()
                AppState.selectedImage = AppState.backgroundImage
                UiHelpers.invokeSafely(AiEnhancerAction2(activity, fragment, 2))
            }
            computeRef
        }
        // Casts the activity, so invoking kind 2 from any activity other than MainActivity throws
        // ClassCastException.
        2 -> { val computeRef = {
                (activity as MainActivity).setSwapMode(fragment)

            }
            computeRef
        }
        // Kinds 3, 4, 6 and 7 follow one pattern and map to MainActivityAction kinds 1, 0, 3 and
        // 5.
        3 -> { val computeRef = {
                DialogHostFragment.navigateTo(fragment, null, R.id.container, 5)
                UiHelpers.invokeSafely(EventAction(activity, 1))
            }
            computeRef
        }
        4 -> { val computeRef = {
                DialogHostFragment.navigateTo(fragment, null, R.id.container, 5)
                UiHelpers.invokeSafely(EventAction(activity, 0))
            }
            computeRef
        }
        // Kind 5 and every kind not matched above, negative ones included, show the same
        // check_internet toast.
        5 -> { val computeRef = {
                Toast.makeText(activity, fragment.getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            }
            computeRef
        }
        6 -> { val computeRef = {
                DialogHostFragment.navigateTo(fragment, null, R.id.container, 5)
                UiHelpers.invokeSafely(EventAction(activity, 3))
            }
            computeRef
        }
        7 -> { val computeRef = {
                DialogHostFragment.navigateTo(fragment, null, R.id.container, 5)
                UiHelpers.invokeSafely(EventAction(activity, 5))
            }
            computeRef
        }
        else -> { val computeRef = {
                Toast.makeText(activity, fragment.getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            }
            computeRef
        }
    })
}
