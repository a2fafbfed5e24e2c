/*
 * Shows the user's saved creations in a list and keeps the shared `creations` list in step with
 * the database. onViewCreated hides the header controls and shows any list already cached from an
 * earlier visit. It then starts a coroutine that reloads every row from the dao, replaces
 * `creations`, and posts showCreations and updateEmptyState to the UI thread. `loadJob` is
 * cancelled before each new load and when the view is destroyed. Tapping an item navigates on with
 * the whole list and the tapped index.
 */
package com.gardevex.funswap.ui.fragments

import a9.P_2
import adapters.CreationsAdapter
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity
import com.gardevex.funswap.ui.db.UserDatabase
import dao.SavedImageDao
import databinding.FragmentCreationsBinding
import items.CreationItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("DEPRECATION", "unused")
class CreationsFragment : BaseFragment() {

    companion object{
        /**
         * Held in the companion, so it outlives this fragment and is shared by every instance.
         * Each load replaces it wholesale, so the adapter and the click bundle always read the
         * list loaded last.
         */
        var creations = mutableListOf<Any>()
        var lastSavedPath:String? = null
    }

    /**
     * The binding is inflated once per fragment instance with no parent, and that same root is
     * returned by every onCreateView on this instance.
     */
    val binding by lazy { FragmentCreationsBinding.inflate(layoutInflater) }
    /**
     * The adapter is created only when showCreations first reads `.value`.
     */
    private val adapter = lazy { CreationsAdapter() }
    private lateinit var creationDao : SavedImageDao
    private var items : List<Any>? = null
    /**
     * Holds the running reload so it can be cancelled before a new one starts or when the view is
     * destroyed.
     */
    private var loadJob : Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val activity = activity
        // Only a MainActivity host logs the screen view; any other host skips it.
        if (activity != null && activity is MainActivity) {
            activity.logScreenView("creations_screen_on_create_view")
        }
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // b_2.F hides a view, b_2.N shows it
        binding.header.apply {
            b_2.F(ivBack)
            b_2.F(btnShare)
            b_2.F(btnSave)
            categoryName.text = getString(R.string.my_creations)
            b_2.N(categoryName)
        }
        // This must be assigned before the coroutine below starts, because the coroutine reads it.
        creationDao = UserDatabase.get(requireContext()).creationDao()
        // A list cached from an earlier load is shown at once; an empty cache keeps the list
        // hidden until the reload finishes.
        if (creations.isEmpty()){
            b_2.F(binding.creationsRecyclerView)
        }else{
            showCreations()
        }
        // Cancelling here stops two loads from both assigning `creations`.
        loadJob?.cancel()
        // The dao query and the assignment run inside the coroutine, and the UI work is posted
        // through runOnUiThread. If the fragment is no longer attached, `activity` is null and
        // nothing is posted.
        loadJob = CoroutineScope(P_2.b).launch {
            // Copying the result into a new ArrayList gives `creations` a fresh mutable list, not
            // the dao's own.
            creations = ArrayList<Any>(creationDao.getAll())
            activity?.runOnUiThread {
                if (view == null) return@runOnUiThread
                showCreations()
                updateEmptyState()
            }
        }

        binding.header.ivBack.setOnClickListener { //back
            findNavController().navigateUp()
        }
        binding.ivClose.setOnClickListener {
            findNavController().navigateUp()
        }
        // Refresh only re-applies visibility from the current `creations`; it does not query the
        // dao again.
        binding.ivRefresh.setOnClickListener {
            updateEmptyState()
        }
    }

    override fun onDestroyView() {
        // Cancels an unfinished load when the view goes away; the next onViewCreated starts a new
        // one.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    fun showCreations() {
        // The handler sends the whole `creations` list under "path" and the click's Int argument
        // under "id". For example, if `i` is 2, the bundle holds the full list and id 2.
        adapter.value.onItemClick = { _: View, i: Int, _: Any ->
            val toBundle = bundleOf("path" to creations, "id" to i)
            findNavController().navigate(R.id.action_creationFragment_to_previewAndEditFragment, toBundle)
        }
        binding.creationsRecyclerView.adapter = adapter.value
        val value = adapter.value
        // The adapter's items are cleared before the new ones are added, so it holds only the
        // latest list. notifyDataSetChanged then redraws every row.
        val list = CreationItems(creations)
        value.items.clear()
        value.items.addAll(list)
        value.notifyDataSetChanged()
    }

    fun updateEmptyState(){
        // An empty list hides the list, image, back button and bottom bar, shows the no-images
        // views, and calls navigateSafely with two fixed ids. A non-empty list shows the list
        // instead. Both branches hide ivSavedImage and bottomLayout and reset the title.
        if (creations.isEmpty()) {
            b_2.F(binding.creationsRecyclerView)
            b_2.F(binding.ivSavedImage)
            b_2.F(binding.header.ivBack)
            b_2.F(binding.bottomLayout)
            b_2.N(binding.ivNoImages)
            b_2.N(binding.tvNothingFound)
            binding.header.categoryName.text = getString(R.string.my_creations)
            BaseFragment.navigateSafely(this, 2131361855, 2131362568)
        }else{
            b_2.F(binding.ivNoImages)
            b_2.F(binding.tvNothingFound)
            b_2.F(binding.ivSavedImage)
            b_2.F(binding.bottomLayout)
            b_2.N(binding.creationsRecyclerView)
            binding.header.categoryName.text = getString(R.string.my_creations)
        }
    }
}
