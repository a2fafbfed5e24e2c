/*
 * Wraps an upload tab fragment as a zero-argument function returning Any; the index chooses
 * between branches that all yield the same value.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment

// Returns the fragment itself for every index
class UploadTabFragmentLambda(
    private val fragment: UploadTabFragment,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> fragment
        1 -> fragment
        else -> fragment
    }
}
