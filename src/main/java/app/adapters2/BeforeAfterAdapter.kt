/*
 * Binds a list of BeforeAfterItem rows to a RecyclerView and picks each row's layout from its
 * categoryID. Ids 101, 102 and 103 get the same ad-style holder, which is bound only by passing it
 * into AppState. Every other id gets an onboarding card. The card shows an animated before/after
 * slider, a looping video from an app resource, or a static Glide image, depending on the device's
 * total memory and the item's animationType. The slider's ValueAnimator is stored on the slider
 * view, cancelled when the row detaches and restarted when it reattaches.
 */
package app.adapters2

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.BeforeAfterItem
import com.gardevex.funswap.presentation.ui.beforeafterslider.BeforeAfterSlider

import app.dispatch3.ClickDispatcher
import app.locale.AppState
import ads.nativead.AdmobLoadCallback
import ads.nativead.NativeAdHolder as NativeAdBinding
import app.databinding.OnboardingBinding
import imageloading.RequestConfigurator
import app.views.ViewBinder

class BeforeAfterAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by index in every bind. The adapter never calls a notify method itself, so whoever
     * changes this list must notify.
     */
    val items = ArrayList<BeforeAfterItem>()
    var binding: NativeAdBinding? = null
    var onItemClick by ::binding

    /**
     * Type codes returned by getItemViewType. 0 means the onboarding card, so these must stay
     * distinct from 0 and from each other for onCreateViewHolder's when to pick the right branch.
     */
    val viewTypeSlider = 1
    val viewTypeVideo = 2
    val viewTypeImage = 3
    /**
     * Maps categoryID 101, 102 and 103 to types 1, 2 and 3. Any other id, for example 205, falls
     * through to 0 and becomes an onboarding card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].categoryID == 101) viewTypeSlider
        else if (items[position].categoryID == 102) viewTypeVideo
        else if (items[position].categoryID == 103) viewTypeImage
        else 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Recomputes the type from the item rather than reading the holder's type, so the casts below
     * match what onCreateViewHolder built only while items is unchanged between create and bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == viewTypeSlider) {
            val binder = holder as NativeAdHolder
            AppState.adLoader = NativeAdBinder(0, binder, holder)
        } else if (viewType == viewTypeVideo) {
            val binder = holder as NativeAdHolder
            AppState.permissionCallback = AdmobLoadCallback(8, holder, binder)
        } else if (viewType == viewTypeImage) {
            val binder = holder as NativeAdHolder
            AppState.interstitialAd = NativeAdBinder(1, binder, holder)

        } else if (viewType == 0) {

            val model = items[position]
            val binding: OnboardingBinding = (holder as OnboardingHolder).binding
            val context = holder.itemView.context


            // Builds an android.resource URI in this app's package from the item's video value.
            // Both the Glide images and the VideoView load from it.
            val videoUri = Uri.parse(
                "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${items[position].video}"
            )


            val actManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            actManager.getMemoryInfo(memInfo)


            // Converts totalMem, the device's total RAM, to MiB. For example, 4 GiB gives
            // 4294967296 / 1048576 = 4096.
            val availableMegs = memInfo.totalMem / 1048576L

            // Devices above 1024 MiB get the slider or the video. Devices at 1024 MiB or less take
            // the Glide-only branch below.
            if (availableMegs > 1024) {
                // animationType 1 shows the slider and hides the player. Any other value shows the
                // looping video instead.
                if (model.animationType == 1) {
                    (binding.slider as BeforeAfterSlider).visibility = View.VISIBLE
                    (binding.player as VideoView).visibility = View.GONE

                    val slider = binding.slider as BeforeAfterSlider
                    val afterDrawable = context.getDrawable(model.afterImage)

                    slider.beforeImage.setImageDrawable(afterDrawable)
                    slider.setAfterImage(context.getDrawable(model.beforeImage))

                    // Turns off input on the inner slider so that only the animator moves its
                    // progress.
                    slider.slider.isEnabled = false
                    // Cancels an animator that a previous bind of this recycled view left running,
                    // so two animators never write the same progress.
                    slider.animator?.cancel()

                    // Create Animator
                    slider.animator = ValueAnimator.ofInt(
                        1000,
                        9000,
                        1000
                    ).apply {
                        // One 5000 ms cycle sweeps 1000 up to 9000 and back to 1000, about 2500 ms
                        // each way, repeating until the row is detached or the next bind cancels it.
                        duration = 5000
                        repeatCount = ValueAnimator.INFINITE
                        // Each frame writes the current integer, between 1000 and 9000, straight
                        // into the inner slider's progress.
                        addUpdateListener { anim ->
                            val progress = anim.animatedValue as Int
                            slider.slider.progress = progress
                        }
                    }

                    slider.animator?.start()
                } else {
                    (binding.slider as BeforeAfterSlider).visibility = View.GONE
                    (binding.player as VideoView).visibility = View.VISIBLE

                    // The image view also gets content from the same video URI, passed through
                    // RequestConfigurator before loading.
                    val tempImage = binding.image as ImageView
                    (RequestConfigurator.configure(Glide.with(context).load(videoUri), true) as RequestBuilder<*>)
                        .into(tempImage)

                    val player = binding.player as VideoView
                    player.setVideoURI(videoUri)
                    // Looping is set on the MediaPlayer once it is prepared, and playback starts
                    // only then, so the video repeats without a completion listener.
                    player.setOnPreparedListener { mp ->
                        mp.isLooping = true
                        player.start()
                    }
                    // Removes any completion listener left on this recycled player.
                    player.setOnCompletionListener(null)
                    // Keeps the player from taking or holding focus.
                    player.isFocusable = false
                    player.isFocusableInTouchMode = false
                    player.clearFocus()
                }
            } else {
                // Low-memory path: one Glide request for the video URI, showing the animation
                // placeholder both while loading and on failure.
                Glide.with(context)
                    .load(videoUri)
                    .placeholder(R.drawable.animation_placeholder)
                    .error(R.drawable.animation_placeholder).into(binding.image as ImageView)
            }
            binding.category.text = model.category
            // Puts categoryImg on the left of the category text. A 0 resource means no drawable
            // there.
            binding.category.setCompoundDrawablesWithIntrinsicBounds(model.categoryImg, 0, 0, 0)
            binding.title.text = model.title
            binding.subTitle.text = model.subTitle

            if (position < items.size) {
                // Set on every bind, so a recycled card always dispatches the item it currently
                // shows.
                binding.card.setOnClickListener(ClickDispatcher(5,this,model))
            }
        }
    }

    /**
     * Restarts a slider animation that onViewDetachedFromWindow cancelled. A cancelled
     * ValueAnimator reports isStarted as false, so this check skips one that is still running and
     * leaves hidden sliders idle.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is OnboardingHolder) {
            val slider = holder.binding.slider as BeforeAfterSlider
            val animator = slider.animator
            if (slider.visibility == View.VISIBLE && animator != null && !animator.isStarted) {
                animator.start()
            }
        }
    }

    /**
     * Cancels the slider animator when the row leaves the window, so the infinite animation stops
     * while off screen. Ad holders are ignored.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is OnboardingHolder) {
            (holder.binding.slider as BeforeAfterSlider).animator?.cancel()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        // The three ad types build identical NativeAdHolder instances. Every other type, including
        // 0, inflates the onboarding layout.
        return when (viewType) {
            viewTypeSlider -> {
                val adBinding = NativeAdBinding.create(
                    LayoutInflater.from(parent.context), parent
                )
                NativeAdHolder(adBinding)
            }

            viewTypeVideo -> {
                val adBinding = NativeAdBinding.create(
                    LayoutInflater.from(parent.context), parent
                )
                NativeAdHolder(adBinding)
            }

            viewTypeImage -> {
                val adBinding = NativeAdBinding.create(
                    LayoutInflater.from(parent.context), parent
                )
                NativeAdHolder(adBinding)
            }

            else -> {
                // Required children are looked up one at a time in a fixed order. The button must
                // exist but is not kept in the binding.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.onboarding, parent, false)
                // Id of the first required child view that could not be found
                var missingId = R.id.button
                if (ViewBinder.findChildViewById(R.id.button, view) as TextView? != null) {
                    missingId = R.id.card
                    val card = ViewBinder.findChildViewById(R.id.card, view) as CardView?
                    if (card != null) {
                        missingId = R.id.category
                        val category = ViewBinder.findChildViewById(R.id.category, view) as TextView?
                        if (category != null) {
                            missingId = R.id.image
                            val image = ViewBinder.findChildViewById(R.id.image, view) as ImageView?
                            if (image != null) {
                                missingId = R.id.player
                                val player = ViewBinder.findChildViewById(R.id.player, view) as VideoView?
                                if (player != null) {
                                    missingId = R.id.slider
                                    val slider = ViewBinder.findChildViewById(R.id.slider, view) as BeforeAfterSlider?
                                    if (slider != null) {
                                        missingId = R.id.subTitle
                                        val subTitle = ViewBinder.findChildViewById(R.id.subTitle, view) as TextView?
                                        if (subTitle != null) {
                                            missingId = R.id.title
                                            val title = ViewBinder.findChildViewById(R.id.title, view) as TextView?
                                            if (title != null) {
                                                val binding = OnboardingBinding(
                                                    view as ConstraintLayout, card, category, image, player,
                                                    slider, subTitle, title
                                                )
                                                return OnboardingHolder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. missingId then names the first absent
                // view; for example, it is R.id.player when button, card, category and image were
                // found.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }

    }
}
