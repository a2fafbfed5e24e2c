/*
 * Animates a collapsing toolbar from AppBarLayout offset callbacks, using sizes, views and state
 * stored on the CollapseDemoFragment. The first callback caches startRatio, scaleFactor and
 * toolbarOffset on the fragment. Every callback then turns the offset into a 0 to 1 collapse
 * fraction. That fraction fades the title, switches the toolbar background at 0.80 and, past
 * startRatio, shrinks and moves the avatar.
 */
package app.ui.actions

import android.graphics.Color
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.CollapseDemoFragment
import kotlin.math.abs

class CollapseOffsetListener(
    private val fragment: CollapseDemoFragment
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        // Example: height 600, maxAvatarSize 200, endMargin 40 and totalScrollRange 480 give
        // startRatio 360/480 = 0.75 and scaleFactor 4, so avatar progress reaches 1 exactly at
        // full collapse.
        if (!fragment.metricsComputed) {
            // Measured once, on the first offset callback
            // These values are used to calculate the animation below
            fragment.startRatio =
                abs((layout.height - fragment.maxAvatarSize - fragment.endMargin).toFloat() / layout.totalScrollRange)
            fragment.scaleFactor = 1f / (1 - fragment.startRatio)
            fragment.toolbarOffset = (fragment.toolbar.height - fragment.minAvatarSize) * 2

            fragment.metricsComputed = true
        }

        // verticalOffset runs from 0 down to minus totalScrollRange, so this is 0 when expanded
        // and 1 when fully collapsed.
        val percentage = abs(verticalOffset.toFloat() / layout.totalScrollRange)

        // Title should be faded in/ out based on scroll value
        if (percentage in 0.15f..1f) {
            // Alpha falls from 0.2975 at 0.15 to 0 at full collapse; 0.15 itself takes this
            // branch, and avatar alpha is reset only in the lower branch.
            val alpha = 0.35f * (1 - percentage)
            val textToolbar = fragment.titleToolbarText
            if (textToolbar.visibility != ConstraintLayout.VISIBLE) {
                textToolbar.visibility = ConstraintLayout.VISIBLE
            }
            textToolbar.alpha = alpha
        } else if (percentage in 0f..0.15f) {
            fragment.titleToolbarText.alpha = 1.0f
            fragment.ivUserAvatar.alpha = 1.0f
        }

        // Animate toolbar background
        val res = if (percentage < 0.80f) Pair(0, fragment.scrollState?.second ?: 0)
        else Pair(1, fragment.scrollState?.second ?: 0)

        // Check if a state transition has occurred
        if (fragment.scrollState != null && fragment.scrollState != res) {
            // Reached only when the collapsed flag differs from the last callback, because res
            // copies the stored second value; the null check keeps the first callback from
            // animating.
            when (res.first) {
                0 -> {
                    fragment.ivUserAvatar.translationX = 0f
                    fragment.background.setBackgroundColor(Color.TRANSPARENT)
                    fragment.titleToolbarTextSingle.visibility = ConstraintLayout.INVISIBLE
                }
                1 -> {
                    // Fade in
                    fragment.background.alpha = 0f
                    fragment.context?.let {
                        if (it is MainActivity) {
                            fragment.background.setBackgroundColor(
                                it.getColor(R.color.colorPrimaryDark)
                            )
                        }
                    }
                    fragment.background.animate().setDuration(250L).alpha(1.0f)
                    fragment.titleToolbarTextSingle.visibility = ConstraintLayout.VISIBLE
                    fragment.titleToolbarTextSingle.alpha = 0f
                    fragment.titleToolbarTextSingle.animate().setDuration(500L).alpha(1.0f)
                }
            }
            // Second value 1 marks that a transition just ran, and 0 marks that none did.
            fragment.scrollState = Pair(res.first, 1)
        } else {
            fragment.scrollState = Pair(res.first, 0)
        }

        val avatar = fragment.ivUserAvatar

        // Until the fraction passes startRatio, the avatar is held at full size with no horizontal
        // shift.
        if (percentage <= fragment.startRatio) {
            if (avatar.layoutParams.height != fragment.maxAvatarSize.toInt()) {
                val params = avatar.layoutParams
                params.height = fragment.maxAvatarSize.toInt()
                params.width = fragment.maxAvatarSize.toInt()
                avatar.layoutParams = params
            }
            avatar.translationX = 0f
            return
        }

        // Adjust ratio according to the endpoint
        val progress = (percentage - fragment.startRatio) * fragment.scaleFactor

        // Continuing the example, minAvatarSize 80 at percentage 0.875 gives progress 0.5, diff 60
        // and a 140 px avatar.
        var diff = fragment.maxAvatarSize - fragment.minAvatarSize

        diff *= progress

        val params = avatar.layoutParams

        // Adjust Scale
        params.height = Math.round(fragment.maxAvatarSize - diff)
        params.width = Math.round(fragment.maxAvatarSize - diff)

        fragment.invisibleTextViewWorkAround.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            percentage
        )

        // Half the free width beside the current avatar, scaled by progress, becomes its
        // horizontal shift; the vertical shift uses toolbar height minus toolbarOffset the same
        // way.
        val scalePivotTranslationOffset =
            (fragment.appBarLayout.width - fragment.endMargin) - (fragment.maxAvatarSize - diff)

        avatar.translationX = (scalePivotTranslationOffset / 2) * progress
        avatar.translationY =
            ((fragment.toolbar.height - fragment.toolbarOffset) - (fragment.maxAvatarSize - diff)) / 2 * progress
    }
}
