/*
 * Turns a system back press into a screen's own back step. Each kind casts the stored fragment to
 * one screen type and invokes that screen's action with its back step number. Kind 14 and any
 * unlisted kind pop the NavController's back stack, and kind 17 swallows the press. With no
 * fragment the press is still consumed, because the callback is enabled, and nothing else happens.
 */
package app.ui2

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.actions.AiEnhancerAction
import app.ui.actions.ChooseAvatarLambda
import app.ui.actions.ChooseTemplateAction
import app.ui.actions.LanguagesFragmentHandler
import app.ui.actions.MainFragmentCallback
import app.ui.actions.MultiSwapCallback
import app.ui.actions.PremiumBackCallback
import app.ui.actions.PremiumFeaturesAction
import app.ui.actions.PremiumFragmentCallback
import app.ui.actions.SavedImageActions
import app.ui.actions.VideoSwapUiAction
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment
import com.gardevex.funswap.presentation.ui.fragments.ChooseAvatarTemplateFragment
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment
import com.gardevex.funswap.presentation.ui.fragments.LanguagesFragment
import com.gardevex.funswap.presentation.ui.fragments.MainFragment
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumWeeklyFeaturesFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumYearlyComparisonFragment
import com.gardevex.funswap.presentation.ui.fragments.SavedImageFragment
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment

/**
 * The screens' back-press callback: [kind] names the screen, and back runs that screen's own back
 * action (the one its back button or its registering lambda uses). The (enabled, kind) form of the
 * paywalls has no screen: back does not leave them.
 */
open class BackPressCallback(private val kind: Int, private val fragment: Fragment?, enabled: Boolean = true) :
    OnBackPressedCallback(enabled) {

    /**
     * The no-argument form has kind -1 and no fragment, so it too consumes back with no effect.
     */
    constructor() : this(-1, null)
    /**
     * The enabled flag is passed through to OnBackPressedCallback, and the fragment stays null.
     */
    constructor(enabled: Boolean, kind: Int) : this(kind, null, enabled)

    override fun handleOnBackPressed() {
        val fragment = fragment ?: return
        // Each kind must be paired with its screen type when constructed; a mismatch throws
        // ClassCastException at the cast when back is pressed.
        when (kind) {
            1 -> AiEnhancerAction(fragment as AiEnhancerFragment, 5).invoke()
            2 -> ChooseAvatarLambda(fragment as ChooseAvatarTemplateFragment, 2).invoke()
            3 -> ChooseTemplateAction(fragment as ChooseTemplateFragment, 2).invoke()
            5 -> LanguagesFragmentHandler(fragment as LanguagesFragment, 4).invoke()
            6 -> MainFragmentCallback(fragment as MainFragment, 4).invoke()
            7 -> MultiSwapCallback(fragment as MultiSwapFragment, 3).invoke()
            // For example, kind 9 with a PremiumViewPagerFragment runs
            // PremiumFragmentCallback(fragment, 5).invoke().
            9 -> PremiumFragmentCallback(fragment as PremiumViewPagerFragment, 5).invoke()
            10 -> PremiumFeaturesAction(fragment as PremiumWeeklyFeaturesFragment, 2).invoke()
            11 -> PremiumBackCallback(fragment as PremiumYearlyComparisonFragment, 2).invoke()
            12 -> SavedImageActions(fragment as SavedImageFragment, 3).invoke()
            // The NavController is found through the fragment's NavHostFragment ancestors.
            // popBackStack returns false when nothing is left to pop.
            14 -> NavHostFragment.findNavController(fragment).popBackStack()
            // The splash keeps the user until it routes on.
            17 -> Unit
            20 -> VideoSwapUiAction(fragment as VideoSwapFragment, 1).invoke()
            else -> NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
