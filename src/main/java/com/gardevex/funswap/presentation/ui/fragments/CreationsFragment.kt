/*
 * Shows the user's creations, the image and video paths kept in AppState.pendingUploads, and
 * rebuilds that list from the media database. onCreateView checks and binds the layout.
 * onViewCreated sets up the shared toolbar, acts on the cached paths at once and starts
 * CreationsLoadCoroutine on the IO dispatcher. loadCreations reads the database, replaces the
 * shared list on the UI thread and calls refreshCreations, which either goes on with the list or,
 * when it is empty, navigates to the main fragment. binding only exists between onCreateView and
 * onDestroyView, and loadCreations checks it before reaching the views.
 */
package com.gardevex.funswap.presentation.ui.fragments

import com.gardevex.funswap.R
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import databinding.AiEnhancerBinding
import databinding.ButtonBarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.adapters2.MediaAdapter
import app.ui2.DialogHostFragment
import app.ui.actions.CreationsClickListener
import app.ui.actions.CreationsLambda
import app.ui.actions.CreationsRefreshCoroutine as CreationsLoadCoroutine
import app.ui.actions.HiltInjectableFragment4
import app.locale.AppState
import app.locale.hide
import app.locale.invokeSafely
import app.locale.show
import app.generation.MediaDbViewModel
import views.ViewBinder

class CreationsFragment : HiltInjectableFragment4() {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    var binding: AiEnhancerBinding? = null

    val viewModel2: MediaDbViewModel by viewModels()

    /**
     * Released along with the view in onDestroyView.
     */
    var items: List<Any?>? = null
    var filteredItems: List<Any?>? = null
    /**
     * Declared with = rather than by, so this is the Lazy itself and callers reach the
     * MediaAdapter through adapter.value; it is created on first access and kept across views.
     */
    val adapter = lazy { MediaAdapter() }

    fun refreshCreations() {
        // An empty list runs CreationsLambda 1, resets the title when an activity is attached and
        // navigates to the main fragment; the return then skips CreationsLambda 2, which runs only
        // when there is at least one path.
        if (AppState.pendingUploads.isEmpty()) {
            invokeSafely(CreationsLambda(this, 1))
            val context: Context? = activity
            if (context != null) {
                binding!!.buttonBar.categoryName.text = context.getString(R.string.my_creations)
            }
            DialogHostFragment.navigate(this, null, R.id.mainFragment, 5)
            return
        }
        invokeSafely(CreationsLambda(this, 2))
    }

    /** The media view model under the name the creations coroutines read. */
    fun getViewModel() = viewModel2

    /**
     * Reloads the creations from the database into AppState.pendingUploads (each image under the path it is shown
     * with, then the videos), then shows the list, or the empty state, on the main thread.
     */
    fun loadCreations() {
        // runBlocking holds the calling thread until both queries finish. Each image gives
        // imagePath when noWatermark is set and imageWatermark otherwise, so two images, only the
        // first watermark-free, plus one video give imagePath1, imageWatermark2, videoPath.
        val paths = runBlocking {
            viewModel2.getImages().map { if (it.noWatermark) it.imagePath else it.imageWatermark } +
                viewModel2.getVideos().map { it.videoPath }
        }
        // With no activity attached, the new paths are dropped and AppState is not updated.
        activity?.runOnUiThread {
            // The shared list is replaced even when the view is already gone, so a later view
            // starts from current paths.
            AppState.pendingUploads.clear()
            AppState.pendingUploads.addAll(paths)
            // Without a view, only the shared list changes; refreshCreations reads binding, so it
            // is never reached here.
            if (binding == null) return@runOnUiThread
            invokeSafely(CreationsLambda(this, 0))
            refreshCreations()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Unlike the passed inflater, which is ignored, the container is used, with attachToRoot
        // false, so the root's layout attributes are applied without attaching it.
        val view = layoutInflater.inflate(R.layout.fragment_creations, container, false)
        // i tracks the id being looked up so that the final throw names the first view that is
        // missing.
        var i = R.id.appBar
        val barView = ViewBinder.findChildViewById(R.id.appBar, view)
        if (barView != null) {
            // The appBar view is bound on its own as a ButtonBarBinding, which supplies the
            // toolbar views used in onViewCreated.
            val buttonBar = ButtonBarBinding.bind(barView)
            i = R.id.bottomLayout
            val layout = ViewBinder.findChildViewById(R.id.bottomLayout, view) as ConstraintLayout?
            if (layout != null) {
                i = R.id.bottomView
                val view2 = ViewBinder.findChildViewById(R.id.bottomView, view)
                if (view2 != null) {
                    i = R.id.creationsRecyclerView
                    val recyclerView = ViewBinder.findChildViewById(R.id.creationsRecyclerView, view) as RecyclerView?
                    if (recyclerView != null) {
                        i = R.id.ivDelete
                        val textView = ViewBinder.findChildViewById(R.id.ivDelete, view) as TextView?
                        if (textView != null) {
                            i = R.id.ivNoImages
                            val imageView = ViewBinder.findChildViewById(R.id.ivNoImages, view) as ImageView?
                            if (imageView != null) {
                                i = R.id.ivSavedImage
                                val imageView2 = ViewBinder.findChildViewById(R.id.ivSavedImage, view) as ImageView?
                                if (imageView2 != null) {
                                    i = R.id.ivShare
                                    val textView2 = ViewBinder.findChildViewById(R.id.ivShare, view) as TextView?
                                    if (textView2 != null) {
                                        i = R.id.toolbarTitle
                                        val textView3 = ViewBinder.findChildViewById(R.id.toolbarTitle, view) as TextView?
                                        if (textView3 != null) {
                                            i = R.id.tvNothingFound
                                            val textView4 = ViewBinder.findChildViewById(R.id.tvNothingFound, view) as TextView?
                                            if (textView4 != null) {
                                                // The root has to be a ConstraintLayout or this cast
                                                // fails.
                                                binding = AiEnhancerBinding(view as ConstraintLayout, buttonBar, layout, view2,
                                                    recyclerView, textView, imageView, imageView2, textView2, textView3, textView4)
                                                Log.d("myHomeTag", "Creations onCreateView")
                                                return binding!!.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view-bound state is dropped; the adapter and AppState.pendingUploads stay.
        items = null
        filteredItems = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        Log.d("myHomeTag", "Creations onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("myHomeTag", "Creations onViewCreated")
        activity?.let { if (it is MainActivity) {
            it.logSessionEvent("creations_page")
        } }
        // The shared toolbar is reused with back, share and save hidden and the title set to
        // my_creations.
        binding!!.buttonBar.ivBack.hide()
        binding!!.buttonBar.btnShare.hide()
        binding!!.buttonBar.btnSave.hide()
        binding!!.buttonBar.categoryName.text = getString(R.string.my_creations)
        binding!!.buttonBar.categoryName.show()
        // An empty cached list hides the RecyclerView; otherwise CreationsLambda 0 runs with the
        // cached paths before the reload below has finished.
        if (AppState.pendingUploads.isEmpty())
            binding!!.creationsRecyclerView.hide()
        else
            invokeSafely(CreationsLambda(this, 0))
        // A new CoroutineScope is not tied to the fragment's lifecycle, so the reload carries on
        // after the view is destroyed, and whatever it reaches has to cope with binding being
        // null, as loadCreations does.
        CoroutineScope(Dispatchers.IO).launch(block = CreationsLoadCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        // Selectors 0, 1 and 2 go to the back icon and the two action texts; the back icon is
        // hidden above but still gets its listener.
        binding!!.buttonBar.ivBack.setOnClickListener(CreationsClickListener(this, 0))
        binding!!.actionText.setOnClickListener(CreationsClickListener(this, 1))
        binding!!.secondActionText.setOnClickListener(CreationsClickListener(this, 2))
    }
}
