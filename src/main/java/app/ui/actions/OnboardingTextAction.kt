/*
 * Wraps a deferred UI step as a callable object. One constructor sets the onboarding page text,
 * and the other navigates with a pop-up-to rule. The work runs only when the instance is invoked.
 */
package app.ui.actions

import com.gardevex.funswap.R
import android.widget.TextView
import androidx.navigation.NavOptions
import app.databinding.LayoutOnboardingBinding as LayoutBinding
import app.generation.NavigationViewModel as NavigationHelper
import com.gardevex.funswap.presentation.ui.fragments.OnboardingFragment

class OnboardingTextAction(val compute: () -> Unit): () -> Unit by compute {
    constructor(page: Int, layout: LayoutBinding, fragment: OnboardingFragment): this({
        // Pages 0 to 4 each set their own string; any other page leaves the text unchanged.
        when (page) {
            0 -> {
                val textView = layout.pageTextView as TextView

                textView.setText(fragment.getString(R.string.onboarding_page_text_1))
            }
            1 -> {
                val textView = layout.pageTextView as TextView

                textView.setText(fragment.getString(R.string.onboarding_page_text_2))
            }
            2 -> {
                val textView = layout.pageTextView as TextView

                textView.setText(fragment.getString(R.string.onboarding_page_text_3))
            }
            3 -> {
                val textView = layout.pageTextView as TextView

                textView.setText(fragment.getString(R.string.onboarding_page_text_4))
            }
            4 -> {
                // The last page clears fragment.isActive before setting its text.
                fragment.isActive = false
                val textView = layout.pageTextView as TextView

                textView.setText(fragment.getString(R.string.onboarding_page_text_5))
            }
        }
    })

    constructor(popUpToId: Int?, host: NavigationHelper, destinationId: Int): this({
        // Pop back to popUpToId (inclusive) while navigating
        val navOptions = NavOptions.Builder().setPopUpTo(popUpToId!!, true).build()
        // If navController is null, nothing happens.
        host.navController?.navigate(destinationId, null, navOptions)
    })
}
