package app.ui.actions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.cache.AssetCache
import app.locale.AppState
import app.locale.DebouncedClickListener
import app.locale.getFragmentHostOrNull
import app.locale.invokeSafely
import app.views.ViewLookup
import ads.model.AppConfig
import ads.nativead.NativeAdBinding
import com.airbnb.lottie.LottieAnimationView
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import kotlinx.coroutines.launch
import nc.z_2
import o0.k_2

class HomeFragment2: k_2() {

    private var binding: AssetCache? = null
    /**
     * Passed as the coroutine context for the launch in Q.
     */
    private val scope = AppConfig(z_2.a, 5)

    private var listener: ActionCallback? = null

    /**
     * Set by K and cleared by M; while set, dismissSafely defers e0 until M runs.
     */
    private var paused = false
    private var pendingDismiss = false

    override fun C(context: Context) {
        super.C(context)
        val activity = context as FragmentActivity
        invokeSafely {
            listener = activity as? ActionCallback
        }
    }


    override fun E(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached; the container argument is not used.
        val root = l().inflate(2131558504, null, false)
        // The id last looked up names the view reported as missing.
        var missingId = 2131362119
        // Lookups run in order and stop at the first absent view; the animation and scroll views
        // are checked but not kept.
        val btnCancel = ViewLookup.findChildView(missingId, root) as AppCompatButton?
        if (btnCancel != null) {
            missingId = 2131362575
            val image = ViewLookup.findChildView(missingId, root) as ImageFilterView?
            if (image != null) {
                missingId = 2131362629
                if ((ViewLookup.findChildView(missingId, root) as LottieAnimationView?) != null) {
                    missingId = 2131362924
                    if ((ViewLookup.findChildView(missingId, root) as ScrollView?) != null) {
                        missingId = 2131363052
                        val text = ViewLookup.findChildView(missingId, root) as TextView?
                        if (text != null) {
                            missingId = 2131363300
                            val nativeAdView: View? = ViewLookup.findChildView(missingId, root)
                            if (nativeAdView != null) {
                                val nativeAd = NativeAdBinding.bind(nativeAdView)
                                // Throws ClassCastException if the inflated root is not a
                                // ConstraintLayout.
                                val layout = root as ConstraintLayout
                                binding = AssetCache(layout, btnCancel, image, text, nativeAd, 2)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun Q(view: View, savedInstanceState: Bundle?) {
        (i() as? MainActivity)?.let { activity ->
            paused = false
            pendingDismiss = false
            // Only the first instance to reach here is stored; dismissSafely clears it on failure.
            if (AppState.templateSelection == null) AppState.templateSelection = this
            getFragmentHostOrNull()?.let { host ->
                host.lifecycleScope.launch(scope) {
                    activity.ivAnimator?.loadGif(activity)
                    activity.gifo_main_image.loadDefault(activity)
                }
            }
            invokeSafely {
                listener = activity as? ActionCallback
            }
        }



        invokeSafely { (i() as? MainActivity)?.loadAds() }
        // Set in E and cleared in G, so this throws if Q runs outside that window.
        val binding = this.binding!!
        (i() as? MainActivity)?.let { activity ->
            val btnCancel = binding.btnCancel
            btnCancel.setOnClickListener(DebouncedClickListener(500L, activity, "") {
                (i() as? MainActivity)?.loadAds()
            })
        }

    }

    fun dismissSafely() {
        try {

            // When paused, only the flag is set, and M calls e0 later.
            if (!paused) e0(false, false)
            pendingDismiss = true
        } catch (t: IllegalStateException) {
            AppState.templateSelection = null
        }
    }

    override fun K() {
        super.K()
        paused = true

    }

    override fun M() {
        super.M()
        if (paused) {
            // A deferred dismissal is replayed once, then both flags reset.
            if (pendingDismiss) e0(false, false)
            paused = false
            pendingDismiss = false
        }
    }

    override fun O() {
        super.O()
        invokeSafely { (i() as? MainActivity)?.loadAds() }
    }

    override fun H() {
        super.H()
        listener = null
    }

    override fun G() {
        super.G()
        // Dropping the binding releases its view references after G.
        binding = null
    }
}
