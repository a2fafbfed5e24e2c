package app.ui.actions

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ads.PremiumState
import app.config.AdConfig2
import app.locale.AppConstants
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.UiHelpers
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment

/**
 * SingleSwapFragment steps that need the activity. 0 and 1 show the chosen template (swapResultUrl)
 * as the swap's target, 1 when its path was just consumed; 4 is the swap button: within the day's
 * free swaps of the target's kind (or premium) it starts the swap, else the screen closes.
 */
class SingleSwapActivityAction(
    private val fragment: SingleSwapFragment,
    private val activity: FragmentActivity,
    private val kind: Int,
) : () -> Unit {
    constructor(activity: FragmentActivity, fragment: SingleSwapFragment, kind: Int) : this(fragment, activity, kind)

    override fun invoke() {
        when (kind) {
            0, 1 -> {
                val url = AppState.swapResultUrl ?: return
                AppConstants.mediaUrl = url
                Glide.with(activity).load(url).placeholder(R.drawable.placeholder_square).error(R.drawable.placeholder_square)
                    .addListener(GlideImageListener(fragment, if (kind == 0) 1 else 0))
                    .into(fragment.binding!!.imageSelect)
                Glide.with(activity).load(url).placeholder(R.drawable.placeholder_square).error(R.drawable.placeholder_square)
                    .into(fragment.binding!!.templateBottomSheet)
            }
            else -> {
                // Remote targets count against the template limit, local ones against the custom limit.
                val isLocal = !(AppState.currentImage ?: "").contains("http")
                val limit = if (isLocal) AdConfig2.fileSwapLimit else AdConfig2.urlSwapLimit
                if (AppPreferences.getSwapUsage(activity, limit, isLocal).first || PremiumState.isPremium) {
                    if (fragment.sourceUrl != null) {
                        UiHelpers.invokeSafely(SingleSwapClickHandler(fragment, 3))
                    } else {
                        Toast.makeText(activity, fragment.getString(R.string.select_face_str), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    fragment.showToastAndClose()
                }
            }
        }
    }
}
