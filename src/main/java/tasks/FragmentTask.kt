package tasks

import app.json.SwitchTask
import com.gardevex.funswap.presentation.ui.fragments.OnboardingVideoFragment

/** A fragment's step by [kind]: 14 plays an onboarding page's video (SwitchTask 23) in its host activity. */
class FragmentTask(private val fragment: OnboardingVideoFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.activity?.let { SwitchTask(23, fragment, it).invoke() }
    }
}
