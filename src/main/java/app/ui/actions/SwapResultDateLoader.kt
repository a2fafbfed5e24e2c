/*
 * Builds a day label for a swap result and stores it on the fragment. When both AppState paths are
 * set, it also saves a SwappedImage history entry carrying that label through the fragment's media
 * view model.
 */
package app.ui.actions

import app.avatar.SwappedImage
import app.locale.AppState
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SwapResultDateLoader(
    private val fragment: SwapResultFragment,
) {
    suspend fun load() {
        val currentTimeMillis = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        val currentDay = calendar[Calendar.DAY_OF_YEAR]
        val currentYear = calendar[Calendar.YEAR]

        calendar.timeInMillis = currentTimeMillis
        val day = calendar[Calendar.DAY_OF_YEAR]
        val year = calendar[Calendar.YEAR]

        // A same-year, same-day match gives Today, a same-year previous day gives Yesterday, and
        // anything else is formatted as dd/MM/yyyy in the default locale.
        val dateText = when {
            currentYear == year && currentDay == day -> "Today"
            currentYear == year && currentDay - day == 1 -> "Yesterday"
            else -> SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                Date(
                    currentTimeMillis
                )
            )
        }
        // The label is set before the history check, so the fragment gets it even when nothing is
        // stored.
        fragment.dateText = dateText

        // Store the result in history only when both paths are known
        if (AppState.errorMessage != null && AppState.imageUrl != null) {
            // The flag chooses the six-argument constructor, which passes one extra false, over
            // the five-argument one; the other arguments are the same.
            if (AppState.useFullRecord) {
                fragment.mediaViewModel.insertImages(
                    SwappedImage(
                        AppState.errorMessage!!, AppState.imageUrl!!, false, dateText, false, false
                    )
                )
            } else {
                fragment.mediaViewModel.insertImages(
                    SwappedImage(
                        AppState.errorMessage!!, AppState.imageUrl!!, false, dateText, false
                    )
                )
            }
        }

    }
}
