/*
 * Binds one category's templates as tiles, sized by the position of the enclosing category row,
 * which is read from positionProvider's target. A tile's image URL is the images host plus the
 * thumbnail path, or plus the animated preview for video/mp4 items, and Glide loads it at 400x300
 * with a default placeholder. In row 0 the image also loads into a backdrop view through
 * RequestConfig, and a tap calls the click listener directly. In other rows a tap goes through
 * DebouncedClickListener. A premium label shows only for premium templates, and only when the user
 * is not premium.
 */
package app.adapters2

import api.ServerSettings
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.PremiumState
import app.locale.DebouncedClickListener
import app.locale.show
import app.media.handler.PremiumDialogBinding
import barbinding.ButtonBarBinding
import bindutil.ViewBinder
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.TemplateItems
import imageload.RequestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TemplateItemAdapter(val positionProvider: PremiumDialogBinding) :
    RecyclerView.Adapter<TemplateItemViewHolder>() {

    /**
     * Filled and notified by TemplateCategoryAdapter on each category bind.
     */
    val items = mutableListOf<TemplateItems>()
    /**
     * When null, or when its onMediaReadyAction is null, tapping a tile does nothing.
     */
    var itemClickListener: HostState? = null

    override fun getItemCount(): Int = items.size

    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(holder: TemplateItemViewHolder, position: Int) {
        // The holder is never recycled, so the layout params and listeners set here stay with this
        // tile.
        holder.setIsRecyclable(false)
        val templateItem = items[position]

        var imageUrl = ServerSettings.host("images") + templateItem.thumbnail
        // target must be a TemplateCategoryViewHolder, or the cast throws. If the outer holder has
        // no position, adapterPosition is -1, and since -1 % 2 is -1, the tiles take the odd-row
        // size.
        val layoutPosition = (positionProvider.target as TemplateCategoryViewHolder).adapterPosition

        CoroutineScope(Dispatchers.Main).launch {

        }

        if (templateItem.mime_type == "video/mp4") {
            holder.binding.videoIc.show()
            // For video templates the animated preview replaces the thumbnail as the image that
            // gets loaded.
            imageUrl = ServerSettings.host("images") + templateItem.animated_preview
        }
        val binding = holder.binding
        // Row 0, the recently-used row, uses 108sdp by 78sdp tiles. It shows the full image with
        // FIT_CENTER and fills a backdrop behind it.
        if (layoutPosition == 0) {
            binding.thumbnailImage.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.thumbnailImage.layoutParams = binding.thumbnailImage.layoutParams.apply {
                height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._108sdp)
                width = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._78sdp)
            }
            binding.backdropImage.layoutParams = binding.backdropImage.layoutParams.apply {
                height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._108sdp)
                width = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._78sdp)
            }
            // Unlike the other rows, this tap is not wrapped in DebouncedClickListener.
            holder.itemView.setOnClickListener {
                itemClickListener?.let { it.onMediaReadyAction?.invoke(templateItem) }
            }
            // The backdrop gets the same request, passed through RequestConfig.configure with true
            // before it loads.
            RequestConfig.configure(
                Glide.with(holder.itemView.context).load(imageUrl)
                    .override(400, 300)
                    .placeholder(R.drawable.ic_default_thumbnail)
                    .error(R.drawable.ic_default_thumbnail), true
            ).into(
                binding.backdropImage
            )
            Glide.with(holder.itemView.context).load(imageUrl)
                .override(400, 300)
                .placeholder(R.drawable.ic_default_thumbnail)
                .error(R.drawable.ic_default_thumbnail)
                .into(
                    binding.thumbnailImage
                )
        } else {
            // Even rows after row 0 use 78sdp by 64sdp tiles, and odd rows use wide 55sdp by
            // 154sdp tiles. These rows load no image into the backdrop.
            if (layoutPosition % 2 == 0) {
                    binding.thumbnailImage.layoutParams = binding.thumbnailImage.layoutParams.apply {
                        height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._78sdp)
                        width = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._64sdp)
                    }
                binding.backdropImage.layoutParams = binding.backdropImage.layoutParams.apply {
                    height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._78sdp)
                    width = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._64sdp)
                }

            } else {
                        binding.thumbnailImage.layoutParams = binding.thumbnailImage.layoutParams.apply {
                            height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._55sdp)
                            width = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._154sdp)
                        }
                binding.backdropImage.layoutParams = binding.backdropImage.layoutParams.apply {
                    height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._55sdp)
                    width = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._154sdp)
                }
            }
        }
        if (layoutPosition != 0 && position < items.size) {
            // A local function that captures this position's templateItem, so a debounced tap
            // reports the item that was bound here.
            fun itemClickHelper() = itemClickListener?.onMediaReadyAction?.invoke(templateItem)
            holder.itemView.setOnClickListener(
                DebouncedClickListener(1000L, holder.itemView.context, ""){itemClickHelper()})
            Glide.with(holder.itemView.context).load(imageUrl)
                .override(400, 300)
                .placeholder(R.drawable.ic_default_thumbnail)
                .error(R.drawable.ic_default_thumbnail)
                .into(binding.thumbnailImage)
        }
        // Both visibility states are set on each branch, so a label shown earlier is hidden again
        // when it no longer applies.
        if (!PremiumState.isPremiumUser) {
            if (templateItem.is_premium == true) {
                binding.premiumLabel.visibility = View.VISIBLE
            } else {
                binding.premiumLabel.visibility = View.GONE
            }
        } else {
            binding.premiumLabel.visibility = View.GONE
        }
        if (items.size > 30) {
            items.size
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.items_home_face_swap, parent, false)
        // Required children are looked up in order; the first missing one is reported
        var missingId = R.id.backdropContainer
        val container = ViewBinder.findChildViewById(R.id.backdropContainer, itemView) as FrameLayout?
        if (container != null) {
            missingId = R.id.backdropImage
            val backdropImage = ViewBinder.findChildViewById(R.id.backdropImage, itemView) as ImageView?
            if (backdropImage != null) {
                missingId = R.id.photoCard
                // photoCard must exist in the layout, but it is not passed to the binding.
                if (ViewBinder.findChildViewById(R.id.photoCard, itemView) as CardView? != null) {
                    missingId = R.id.premiumLabel
                    val premiumLabel = ViewBinder.findChildViewById(R.id.premiumLabel, itemView) as TextView?
                    if (premiumLabel != null) {
                        missingId = R.id.templateThumb
                        val thumbnailImage = ViewBinder.findChildViewById(R.id.templateThumb, itemView) as ImageView?
                        if (thumbnailImage != null) {
                            missingId = R.id.videoIc
                            val videoIc = ViewBinder.findChildViewById(R.id.videoIc, itemView) as ImageView?
                            if (videoIc != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // throws a ClassCastException.
                                val binding = ButtonBarBinding(itemView as ConstraintLayout, container, backdropImage,
                                    premiumLabel, thumbnailImage, videoIc)
                                return TemplateItemViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. missingId then names the first
        // required view that was not found.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


}
