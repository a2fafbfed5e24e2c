/*
 * Shows a processing dialog: onCreateView inflates the layout, checks each required child view in
 * turn and keeps the found ones in an AssetCache. If any is absent, it throws with that view's
 * resource name. Once the view exists, the fragment fills AppState.templateSelection if that slot
 * is empty, launches SwapStatusTextAction on the host's lifecycle scope and wires the cancel
 * button to HomeAdHandler. dismissSafely defers the dismiss to onResume while the fragment is
 * paused, and the binding lives only from onCreateView to onDestroyView.
 */
package app.ui.actions

import com.gardevex.funswap.R
import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.cache.AssetCache
import app.locale.AppState
import app.locale.DebouncedClickListener
import app.locale.getFragmentHostOrNull
import app.locale.invokeSafely
import views.ViewLookup
import ads.model.AppConfig
import ads.nativead.NativeAdBinding
import com.airbnb.lottie.LottieAnimationView
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler

class HomeFragment2: DialogFragment() {

    var binding: AssetCache? = null
    /**
     * Passed as the coroutine context for the launch in onViewCreated.
     */
    private val scope = AppConfig(CoroutineExceptionHandler.Key, 5)

    var listener: ApiCancelCallback? = null

    /** The dialog of this fragment, as the ad handler reads it. */
    val loadingDialog: Dialog? get() = dialog

    /**
     * Set by onPause and cleared by onResume; while set, dismissSafely defers dismiss until onResume runs.
     */
    private var paused = false
    /**
     * Records a dismiss request. onResume reads it only when paused is set and then resets both
     * flags, as onViewCreated does.
     */
    private var pendingDismiss = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is outside invokeSafely, so a host that is not a FragmentActivity throws
        // ClassCastException here.
        val activity = context as FragmentActivity
        invokeSafely {
            SwapAnimatorCallback(this, activity).invoke()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and attachToRoot false, so root is the layout's own top view,
        // later cast to ConstraintLayout.
        val root = layoutInflater.inflate(R.layout.fragment_ai_processing, null, false)
        // The id last looked up names the view reported as missing.
        var missingId = R.id.aiProcessingCancel
        // Each lookup runs only if the previous one succeeded, so missingId holds the first absent
        // id; for example, if the image is missing, missingId stays aiProcessingImage and the
        // exception names it.
        val btnCancel = ViewLookup.findChildView(missingId, root) as AppCompatButton?
        if (btnCancel != null) {
            missingId = R.id.aiProcessingImage
            val image = ViewLookup.findChildView(missingId, root) as ImageFilterView?
            if (image != null) {
                missingId = R.id.loadingAnimation
                // The animation and scroll views are only checked for presence and are not stored.
                if ((ViewLookup.findChildView(missingId, root) as LottieAnimationView?) != null) {
                    missingId = R.id.aiProcessingScroll
                    if ((ViewLookup.findChildView(missingId, root) as ScrollView?) != null) {
                        missingId = R.id.aiProcessingText
                        val text = ViewLookup.findChildView(missingId, root) as TextView?
                        if (text != null) {
                            missingId = R.id.aiProcessingNativeAd
                            val nativeAdView: View? = ViewLookup.findChildView(missingId, root)
                            if (nativeAdView != null) {
                                val nativeAd = NativeAdBinding.bind(nativeAdView)
                                val layout = root as ConstraintLayout
                                // onViewCreated later reads the cancel button back as the second
                                // member.
                                binding = AssetCache(layout, btnCancel, image, text, nativeAd, 2)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? MainActivity)?.let { activity ->
            paused = false
            pendingDismiss = false
            // Filled only when empty, so an instance registered earlier is kept.
            if (AppState.templateSelection == null) AppState.templateSelection = this
            getFragmentHostOrNull()?.let { host ->
                host.lifecycleScope.launch(scope) {
                    SwapStatusTextAction(this@HomeFragment2, activity).invoke()
                }
            }
            invokeSafely {
                SwapAnimatorCallback(activity, this).invoke()
            }
        }



        // Runs even when the activity is not a MainActivity, since it is outside the let block.
        invokeSafely(HomeAdHandler(this, 0))
        // Set in onCreateView and cleared in onDestroyView, so this throws if run outside that window.
        val binding = this.binding!!
        (activity as? MainActivity)?.let { activity ->
            val btnCancel = binding.second as AppCompatButton
            btnCancel.setOnClickListener(DebouncedClickListener(500L, activity, "") {
                invokeSafely(HomeAdHandler(this, 2))
            })
        }

    }

    /** The end of the work (result, failure or cancel): MainActivityAction's default branch. */
    fun handleCallback() = dismissSafely()
    fun handleGenerationFailure() = dismissSafely()

    /**
     * Only an IllegalStateException from dismiss clears AppState.templateSelection here; it is not
     * rethrown.
     */
    fun dismissSafely() {
        try {

            // When paused, only the flag is set, and onResume calls dismiss later.
            if (!paused) dismiss()
            // Set even after an immediate dismiss; onResume ignores it unless paused is also set.
            pendingDismiss = true
        } catch (t: IllegalStateException) {
            AppState.templateSelection = null
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true

    }

    override fun onResume() {
        super.onResume()
        // For example, if dismissSafely ran while paused, pendingDismiss is true, so dismiss runs
        // now and both flags return to false.
        if (paused) {
            if (pendingDismiss) dismiss()
            paused = false
            pendingDismiss = false
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the foreground, so HomeAdHandler runs with 1 every time.
        invokeSafely(HomeAdHandler(this, 1))
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener on detach stops this fragment holding it past attachment.
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases its view references after onDestroyView.
        binding = null
    }
}
