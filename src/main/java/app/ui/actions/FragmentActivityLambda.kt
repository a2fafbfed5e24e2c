/*
 * A zero-argument function that supplies the host activity's view-model store, default creation
 * extras or default factory for selectors 0, 1 and 2, and the fragment itself for anything else.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentActivityLambda(val aiEnhancerFragment: AiEnhancerFragment, val switching_field: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        return when(switching_field) {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // this runs.
            0 -> aiEnhancerFragment.requireActivity().viewModelStore
            1 -> aiEnhancerFragment.requireActivity().defaultViewModelCreationExtras
            2 -> aiEnhancerFragment.requireActivity().defaultViewModelProviderFactory
            else -> aiEnhancerFragment
        }
    }
}
