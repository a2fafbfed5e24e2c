/*
 * Fills the premium plan screen with prices from the billing catalogue when case 0 is invoked, and
 * for any other case logs a cross_button_pressed event and hands over to the fragment's
 * handleProAccess. Case 0 treats the primary base plan's price as the weekly price and the
 * secondary one as the yearly price. It strips both to digits and dots, derives a saving
 * percentage from their ratio, and then writes the raw price texts and suffixes into the
 * fragment's binding.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment
import app.ads.findSubscriptionPrice
import app.locale.AppConstants
import app.locale.UiHelpers

class PremiumPriceUpdater(
    val `$context`: FragmentActivity,
    val `$fragment`: PremiumViewPagerFragment,
    val `$caseId`: Int
) : Function0<Unit> {
    override fun invoke() {
        if (`$caseId` == 0) {
            run {
                val context = `$context`
                val sharedPreferences = context.getSharedPreferences(
                    "billing_preferences", 0
                )
                val subscriptionPrice = findSubscriptionPrice(
                    AppConstants.primaryBasePlanId,
                    null
                )
                // Only digits and dots survive the filter, so "$4.99" becomes "4.99"; a missing
                // plan or price leaves this value null.
                val replace = subscriptionPrice?.price
                    ?.filter {
                        it.isDigit() || it == '.'
                    }

                context.getSharedPreferences(
                    "billing_preferences", 0
                )
                val subscriptionPrice2 = findSubscriptionPrice(
                    AppConstants.secondaryBasePlanId,
                    null
                )
                val fp = subscriptionPrice2?.price
                    ?.filter {
                        it.isDigit() || it == '.'
                    }?.toFloatOrNull()
                // Weekly equivalent of the yearly price
                val fp2 = if (fp != null) {
                    // Dividing the yearly price by 52.14 gives its weekly equivalent, so a yearly
                    // price of 52.14 becomes 1.0 per week.
                    fp / 52.14
                } else {
                    null
                }

                // The discount text is set only when both prices are known.
                if (fp2 != null) {
                    // The saving is 100 minus the weekly-equivalent yearly price as a share of the
                    // weekly price: weekly 2.00 and yearly 52.14 give 1.0 / 2.0 * 100 = 50, so 50%
                    // is shown; toInt truncates, so 49.7 shows as 49.
                    val discountPercentage = replace?.toFloatOrNull()
                        ?.let {
                            (fp2 / it) * 100
                        }?.let {
                            100 - it
                        }
                    // !! throws NullPointerException when the binding is null, whereas the
                    // checkNotNull below throws IllegalStateException.
                    val binding = `$fragment`.binding!!
                    if (discountPercentage != null)
                        binding.discountText.text = "${`$fragment`.getString(R.string.save)} ${discountPercentage.toInt()}% ${`$fragment`.getString(R.string.on_annual_plan)}"
                }
                val binding2 = `$fragment`.binding
                checkNotNull(binding2)
                // The price texts are written as the catalogue gives them, symbols included,
                // followed by the per-year or per-week suffix; each text looks its price up again
                // rather than reusing the filtered values above.
                binding2.priceText.text =
                    "${`$context`.getSharedPreferences(
                        "billing_preferences",
                        0
                    ).let {
                        findSubscriptionPrice(
                            AppConstants.secondaryBasePlanId,
                            null
                        )?.price
                    }}${`$fragment`.getString(R.string.year)}"
                binding2.subtitleText.text = `$fragment`.getString(
                    R.string.plan_description_with_trial
                )
                // The weekly option and the trial text are hidden on every case-0 run, whether or
                // not the prices were found.
                UiHelpers.hide(binding2.viewWeekly)
                UiHelpers.hide(binding2.trialText)
                binding2.trialPriceText.text = "${`$context`.getSharedPreferences(
                    "billing_preferences",
                    0
                ).let {
                    findSubscriptionPrice(
                        AppConstants.primaryBasePlanId,
                        null
                    )?.price
                }}${`$fragment`.getString(R.string.per_week)}"
            }
        } else {
            // Every case id other than 0 lands here; the cast requires the activity to be a
            // MainActivity and throws ClassCastException otherwise.
            run {
                ((`$context` as MainActivity).logSessionEvent("cross_button_pressed"))
                `$fragment`.handleProAccess()
            }
        }
    }
}
