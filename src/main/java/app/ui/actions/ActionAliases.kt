package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.FreeTrialFragment
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthFragment
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthHalloweenFragment

// The names the paywall actions construct the screens' back-press callback under (app.ui2.BackPressCallback):
// the (enabled, kind) form keeps the user on the paywall.

/** The back-press callback, as FreeTrialActions and Premium50Fragment construct it. */
typealias BackPressedCallback = app.ui2.BackPressCallback

/** The back-press callback, as the monthly trial and premium actions construct it. */
typealias BackPressHandler = app.ui2.BackPressCallback

// The names the trial screens' delayed coroutines construct their screen's action lambda under.

/** The Halloween trial's action lambda (FreeTrialClickAction), as DelayedPostCoroutine names it. */
@Suppress("FunctionName")
fun FreeTrialFragmentAction(fragment: FreeTrialMonthHalloweenFragment, kind: Int) = FreeTrialClickAction(fragment, kind)

/** The weekly trial's action lambda (FreeTrialActions), as FreeTrialDelayCoroutine names it. */
@Suppress("FunctionName")
fun FreeTrialFragmentAction(fragment: FreeTrialFragment, kind: Int) = FreeTrialActions(fragment, kind)

/** The monthly trial's action lambda (FreeTrialClickAction2), as FreeTrialDelayedAction names it. */
@Suppress("FunctionName")
fun YearlyToCryptoAction(fragment: FreeTrialMonthFragment, kind: Int) = FreeTrialClickAction2(fragment, kind)

/** The pager paywall's lambda (PremiumFragmentCallback), as the premium-state observer names it. */
typealias PremiumViewPagerAction = PremiumFragmentCallback
