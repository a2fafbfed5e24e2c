package app.generation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.locale.UiHelpers
import com.gardevex.funswap.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class NavigationViewModel : ViewModel() {

    // Failures in the launched checks are ignored.
    val coroutineScope = CoroutineExceptionHandler { _, _ -> }

    val events = MutableLiveData<Unit>()
    var navController: NavController? = null
    var pendingId = 0
    /**
     * Pops the back stack up to and including the start destination, so Back leaves the graph
     * instead of returning to the start screen.
     */
    fun setupNavigation(navController: NavController) {
        val id = R.id.onboardingMainScreenFragment
        val startId = navController.graph.startDestinationId
        navController.navigate(
            id,
            null,
            NavOptions.Builder().setPopUpTo(startId, true).build()
        )
        // The event is emitted only after navigate has been requested.
        events.value = Unit
    }

    fun startLifecycleCheck() {
        viewModelScope.launch(coroutineScope) {
            // Without a controller set, the check does nothing.
            val controller = navController ?: return@launch
            // Goes back only while the current screen is resumed.
            val onResult: (Boolean) -> Unit = { isResumed ->
                if (isResumed) navigateBack()
            }
            val state = controller.currentBackStackEntry?.lifecycle?.currentState
            onResult(state == Lifecycle.State.RESUMED)
        }
    }

    fun emitNavigationEvent(index: Int) {
        val currentId = navController?.graph?.id
        UiHelpers.invokeSafely {
            // Navigates only while a graph is attached.
            if (currentId != null) {
                navController?.navigate(index)
            }
        }
    }

    /** The current destination's id, kept by [attach]. */
    val currentDestinationId get() = pendingId
    val event get() = pendingId
    var lastDirections: NavDirections? = null

    /** Follows [controller]: navigation events go to it, and pendingId tracks its destination. */
    fun attach(controller: NavController) {
        if (navController === controller) return
        navController = controller
        controller.addOnDestinationChangedListener { _, destination, _ -> pendingId = destination.id }
    }

    fun navigate(directions: NavDirections) {
        UiHelpers.invokeSafely { navController?.navigate(directions) }
    }

    fun navigateBack() {
        UiHelpers.invokeSafely { navController?.popBackStack() }
    }

    // The same state and actions under the names the feedback and language screens read.
    val currentId get() = pendingId
    val userId get() = navController
    fun submit(controller: NavController) = controller.popBackStack()
    /** A destination waiting for the language screen to be left (none is set in this version). */
    var pendingAction: Int? = null

    /** The saved-image screen's home button runs [execute] on this controller: back to the main screen. */
    val owner get() = navController
    fun execute(controller: NavController) = emitNavigationEvent(R.id.mainFragment)

    /** The saved viewer drops the pending navigation when it leaves or deletes. */
    fun clearData() {
        pendingAction = null
        lastDirections = null
    }
    fun reset() = clearData()

    /** The free-trial screen's name for a navigation event. */
    fun requestNavigation(id: Int) = emitNavigationEvent(id)

    /** A paywall's try-limited or close on a first launch (or by a VIP): on to the main screen. */
    fun onClickAction() = emitNavigationEvent(R.id.mainFragment)
    fun applyAction(id: Int) = emitNavigationEvent(id)
    /** The same under the names SwitchTask 20 (the language applied) reads. */
    var pendingFlag by ::pendingAction
    fun submitFlag(id: Int) = applyAction(id)

    companion object {
        @JvmStatic fun emitNavigationEvent(viewModel: NavigationViewModel, index: Int) = viewModel.emitNavigationEvent(index)
        @JvmStatic fun navigate(viewModel: NavigationViewModel, index: Int) = viewModel.emitNavigationEvent(index)
        @JvmStatic fun navigateById(viewModel: NavigationViewModel, index: Int) = viewModel.emitNavigationEvent(index)
        @JvmStatic fun navigateTo(viewModel: NavigationViewModel, index: Int) = viewModel.emitNavigationEvent(index)
        @JvmStatic fun setDestination(viewModel: NavigationViewModel, index: Int) = viewModel.emitNavigationEvent(index)
    }
}
