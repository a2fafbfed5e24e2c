/*
 * Shows the saved images screen: it gets a SavedImageDao from UserDatabase and runs
 * loadSavedImages on the main dispatcher, keeping the Job so the load can be cancelled. The back
 * callback is added without a lifecycle owner, so onDestroyView must cancel the job and remove the
 * callback itself, in that order of teardown.
 */
package com.gardevex.funswap.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.db.UserDatabase
import dao.SavedImageDao
import databinding.ShowSavedImageBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShowSavedImageFragment : Fragment() {

    /**
     * Inflated once per fragment instance, so a recreated view reuses the same tree.
     */
    private val binding by lazy { ShowSavedImageBinding.inflate(layoutInflater) }
    private var savedImageDao: SavedImageDao? = null
    /**
     * Kept so onDestroyView can cancel a load still running when the view goes away.
     */
    private var loadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * The isInitialized guard covers the case where onViewCreated never assigned the callback.
     * Explicit removal is needed because addCallback got no lifecycle owner, so it would otherwise
     * stay registered with the dispatcher.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadJob?.cancel()
        loadJob = null
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (e: IllegalStateException) {
            Log.i("backpressTAG", "catch: $e")
        }
        savedImageDao = UserDatabase.getDatabase(requireContext()).savedImageDao()
        // This runs on the main dispatcher in a scope of its own; its only link to the view
        // lifecycle is the cancel in onDestroyView.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            loadSavedImages(this@ShowSavedImageFragment)
        }
        binding.topBar.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.galleryButton.setOnClickListener {
            findNavController().navigate(R.id.action_saved_images_to_app_gallery)
        }
        binding.homeButton.setOnClickListener {
            findNavController().navigate(R.id.homeFragment)
        }
    }
}
