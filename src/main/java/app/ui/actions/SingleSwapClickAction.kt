/*
 * Click callback for the single-swap screen; its behavior depends on mode. Mode 1, which the
 * three-argument constructor sets, selects a source face. It parses the string into selectedUri
 * and loads it into the source image, showing the face placeholder while loading and on error. It
 * then records the string as sourceUrl, clears the referrer and switches the border highlight to
 * blue. Every other mode stores the string as the background image and passes the fragment to
 * MainActivity's bindHostFragment.
 */
package app.ui.actions

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import app.locale.UiHelpers
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment

class SingleSwapClickAction(
    private val it: String,
    private val requireActivity: FragmentActivity,
    private val fragment: SingleSwapFragment,
    private val mode: Int
) : Function0<Unit> {

    // Constructor for the source click listener (mode = 1)
    constructor(fragment: SingleSwapFragment, it: String, requireActivity: FragmentActivity) :
        this(it, requireActivity, fragment, 1)

    override fun invoke() {
        when (mode) {
            0 -> {
                AppState.backgroundImage = it
                (requireActivity as MainActivity).bindHostFragment(fragment)
            }
            1 -> {
                val uri = Uri.parse(it)
                fragment.selectedUri = uri
                Glide.with(requireActivity)
                    .load(it)
                    .placeholder(R.drawable.ic_face_placeholder)
                    .error(R.drawable.ic_face_placeholder)
                    .into(fragment.binding!!.sourceImage)
                fragment.sourceUrl = it
                AppState.referrer = null
                UiHelpers.hide(fragment.binding!!.selectedSourceBorder)
                UiHelpers.show(fragment.binding!!.selectedSourceBorderBlue)
            }
            else -> {
                AppState.backgroundImage = it
                (requireActivity as MainActivity).bindHostFragment(fragment)
            }
        }
    }
}
