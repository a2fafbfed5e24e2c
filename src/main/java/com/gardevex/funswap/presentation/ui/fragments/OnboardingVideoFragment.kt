/*
 * Shows onboarding video content in a fragment whose binding lives from onCreateView until
 * onDestroyView. It keeps a mutable list of nullable strings, exposed as videoList, together with
 * a current index, a SupervisorJob and an error handler, and on every resume it runs FragmentTask
 * through UiHelpers.runSafely; onViewCreated adds no setup.
 */
package com.gardevex.funswap.presentation.ui.fragments

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.locale.UiHelpers
import errors.CoroutineErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import app.databinding.OnboardingVideoBinding
import kotlinx.coroutines.SupervisorJob
import tasks.FragmentTask

class OnboardingVideoFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: OnboardingVideoBinding? = null
    var items = mutableListOf<String?>()
    /**
     * Returns the same mutable list as items, not a copy, so changes made through either name are
     * shared.
     */
    val videoList get() = items
    val job = SupervisorJob()
    val errorHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key, 13)
    var currentIndex = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val newBinding = OnboardingVideoBinding.inflate(layoutInflater, container)
        binding = newBinding
        val root = newBinding.root as ConstraintLayout?
        if (root != null) {
            return root
        }
        Log.e("Fragment", "Binding root is null in onCreateView")
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, with runSafely wrapping the task.
        UiHelpers.runSafely(FragmentTask(this, 14))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
