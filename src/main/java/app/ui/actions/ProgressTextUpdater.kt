/*
 * Writes the progress label as "(step/total)", for example "(2/5)" for step 2 with
 * AdConfig2.totalCount at 5. Mode 0 expects a SingleSwapFragment and any other mode a
 * VideoSwapFragment; a wrong type or null binding throws.
 */
package app.ui.actions

import app.config.AdConfig2
import app.ui2.DialogHostFragment
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment

class ProgressTextUpdater(
    private val target: DialogHostFragment,
    private val step: Int,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val binding = (target as SingleSwapFragment).binding!!
                binding.progressText.text = "($step/${AdConfig2.totalCount})"
            }
            else -> {
                val binding = (target as VideoSwapFragment).binding!!
                binding.progressText.text = "($step/${AdConfig2.totalCount})"
            }
        }
    }
}
