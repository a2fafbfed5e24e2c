/*
 * Supplies activity-scoped ViewModel parts for SettingsFragment. Kind 0 gives the activity's
 * ViewModelStore, 1 its default CreationExtras and any other value its default factory. A
 * ViewModel built from these is owned by the host activity. requireActivity throws if the fragment
 * is detached.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.SettingsFragment

class SettingsOwnerLambda(
    private val fragment: SettingsFragment,
    private val kind: Int
) : () -> Any {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }

            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
