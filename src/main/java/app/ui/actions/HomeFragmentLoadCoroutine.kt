/*
 * A suspending step that waits 300 ms, then runs HomeFragmentUiUpdate for the fragment under the
 * main dispatcher joined with fragment.loadContext.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class HomeFragmentLoadCoroutine(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits briefly, then continues on the main thread.
        delay(300L)
        // With plus, elements of loadContext replace matching ones on the left, so a dispatcher
        // inside loadContext would override Main.
        val context = Dispatchers.Main.plus(fragment.loadContext)
        withContext(context, HomeFragmentUiUpdate(fragment))
    }
}
