package app.ui2

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.generation.NavigationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

class FirstScreen : DialogHostFragment()
class SecondScreen : DialogHostFragment()
class ThirdScreen : DialogHostFragment()

@RunWith(RobolectricTestRunner::class)
class DialogHostFragmentTest {
    private val first = 1
    private val second = 2
    private val third = 3

    private fun host(): Pair<FragmentActivity, NavHostFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = 100 })
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(100, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = first) {
            fragment<FirstScreen>(first)
            fragment<SecondScreen>(second)
            fragment<ThirdScreen>(third)
        }
        ShadowLooper.idleMainLooper()
        return activity to host
    }

    private fun NavHostFragment.screen() = childFragmentManager.primaryNavigationFragment as DialogHostFragment

    @Test
    fun navigateToActsOnlyWhileTheCallerIsTheCurrentDestination() {
        val (_, host) = host()
        val firstScreen = host.screen()
        DialogHostFragment.navigateTo(firstScreen, null, second, 5)
        ShadowLooper.idleMainLooper()
        assertEquals(second, host.navController.currentDestination?.id)

        // A second tap on the first screen, which is no longer current, goes nowhere.
        DialogHostFragment.navigateTo(firstScreen, null, third, 5)
        assertEquals(second, host.navController.currentDestination?.id)

        host.screen().navigateTo(destinationId = third)
        assertEquals(third, host.navController.currentDestination?.id)
    }

    @Test
    fun navigationEventsOfTheSharedViewModelMoveTheScreens() {
        val (activity, host) = host()
        val viewModel = ViewModelProvider(activity)[NavigationViewModel::class.java]
        NavigationViewModel.emitNavigationEvent(viewModel, third)
        ShadowLooper.idleMainLooper()
        assertEquals(third, host.navController.currentDestination?.id)
        assertEquals(third, viewModel.pendingId)
    }
}
