/*
 * Starts a single face swap. It runs the launch task on the main dispatcher, then starts avatar
 * generation in the result view model's scope with the given image path and the currently selected
 * index.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.ui.callbacks.ImageFactory
import app.locale.AppState
import app.generation.runAvatarGeneration
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returns as soon as generation is launched, without waiting for it. An empty path makes the call
 * do nothing.
 */
suspend fun singleSwapStartCoroutine(
    activity: FragmentActivity,
    fragment: SingleSwapFragment,
    targetImagePath: String,
    promoCode: String
) {
        if (targetImagePath.length > 0) {
            // withContext suspends until the launch task finishes, so generation never starts
            // before it.
            withContext(Dispatchers.Main + fragment.coroutineScope) { SingleSwapLaunchTask(null, activity, fragment, promoCode).invokeSuspend(Unit) }
            val resultViewModel = fragment.resultViewModel
            val sourceImage = ImageFactory.create(null, targetImagePath)
            // The index is read once here, so later changes to AppState do not affect this run.
            val selectedIndex = AppState.selectedIndex
            // viewModelScope ties generation to the view model rather than to this call, and
            // cancels it when the view model is cleared.
            resultViewModel.viewModelScope.launch { runAvatarGeneration(resultViewModel, sourceImage, selectedIndex) }
        }
    }
