/*
 * Checks the processing dialog's life around one swap: binding a swap screen to the activity shows
 * the dialog in that screen's child fragment manager, and MainActivityAction later removes it.
 */
package com.gardevex.funswap.presentation.ui.activities

import app.ui.actions.MainActivityAction
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.SwapScreens
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A swap's start shows the processing dialog over its screen; the swap's end (MainActivityAction) closes it. */
@RunWith(RobolectricTestRunner::class)
class ProcessingDialogTest {
    @Test
    fun swapStartShowsTheProcessingDialogAndItsEndClosesIt() {
        val app = SwapScreens().start()
        val screen = app.open<androidx.fragment.app.Fragment>(R.id.singleSwapFragment)
        // Binding the screen as host is what shows the dialog; the lookup below searches only this
        // screen's children.
        app.activity.bindHostFragment(screen)
        // The dialog is found under the activity's logTag and counts only once it is resumed.
        val dialog = app.await { screen.childFragmentManager.findFragmentByTag(app.activity.logTag)?.takeIf { it.isResumed } }
        // The shown dialog must be the same object as MainActivity.sharedInstance, not a new copy.
        assertSame(MainActivity.sharedInstance, dialog)

        MainActivityAction(app.activity, 13).invoke()
        // Waits until the dialog has been removed from its fragment manager.
        app.await { true.takeIf { !dialog.isAdded } }
        assertFalse(dialog.isAdded)
    }
}
