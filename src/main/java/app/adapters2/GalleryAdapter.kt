/*
 * Shows gallery entries as cards in a RecyclerView. An entry flagged as the camera tile gets a
 * fixed-width camera icon with a gray outline. Any other entry loads its image path through Glide,
 * and it shows a duration and size badge only when its duration is nonzero. setData replaces the
 * whole list and redraws every row, and tapping a card passes the bound entry to the optional
 * listener's loadDialog. Holders are built by looking up each required child by ID and fail with
 * the resource name of the first one missing.
 */
package app.adapters2

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.locale.DebouncedClickListener
import app.locale.hide
import app.locale.show
import bindutil.ViewBinder
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.GalleryImages
import kotlin.math.pow
import trialbinding.FreeTrialBinding

class GalleryAdapter :
    RecyclerView.Adapter<GalleryViewHolder>() {

    /**
     * If this list is changed directly instead of through setData, the shown rows stay stale until
     * the adapter is notified.
     */
    val items = mutableListOf<GalleryImages>()
    /**
     * Can be null, and clicks then do nothing because the handler calls it through a safe call.
     */
    var listener: LoadingDialogHolder? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<GalleryImages>) {
        Log.i("checkImages", "setData: $newList")
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val item = items[position]
        // Holders are reused across positions, so each branch resets the card width, the image
        // size and the badge visibility that the other branch may have left behind.
        if (item.isCameraIcon) {
            val layoutParams = holder.binding.cardView.layoutParams
            layoutParams.width = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._128sdp)
            holder.binding.cardView.layoutParams = layoutParams

            holder.binding.imageView.apply {
                setLayoutParams(this.layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                })
                // Cancels any Glide request still pending for this view, so an earlier photo load
                // cannot replace the camera icon once it arrives.
                Glide.with(holder.itemView).clear(this)
                setImageDrawable(null)
                setImageResource(R.drawable.ic_android_camera)
            }
            holder.binding.cardView.setStrokeColor(holder.itemView.context.getColor(R.color.graydavy))
            holder.binding.playPuaseIc.hide()
            holder.binding.durationLayout.hide()
        }
        else {
            val layoutParams = holder.binding.cardView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.binding.cardView.layoutParams = layoutParams

            holder.binding.imageView.apply {
                setLayoutParams(this.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                })
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // No Glide load is started when imagePath is null.
            item.imagePath?.let { imagePath ->
                Glide.with(holder.itemView)
                    .load(imagePath)
                    .placeholder(R.drawable.pngtree_load_icon)
                    .error(R.drawable.pngtree_load_icon)
                    .override(150, 150)
                    .into(holder.binding.imageView)
            }
            // A stroke color of 0 is fully transparent, which removes the gray outline given to
            // the camera tile.
            holder.binding.cardView.setStrokeColor(0)
            // A duration of exactly 0 shows no badges. Any other value is treated as a video
            // length in milliseconds.
            if(item.duration!=0L){
                holder.binding.playPuaseIc.show()
                holder.binding.durationLayout.show()
                // Example: 3,725,000 ms gives totalSecs 3725, and the format gives 3725/3600 = 1,
                // 125/60 = 2 and 3725%60 = 5, so the text is 01:02:05.
                val totalSecs = item.duration/1000
                holder.binding.durationText.text =  String.format("%02d:%02d:%02d",totalSecs.toInt() / 3600,totalSecs.toInt() % 3600 / 60,totalSecs.toInt() % 60)
                val sizeBytes = item.size
                // Integer division truncates, so 1,572,864 bytes falls in the MB range and shows
                // "1 MB", and 1023 shows "1023 B". A negative size matches no range and reaches
                // the else branch.
                val unitMap = when (sizeBytes) {
                    in 0 until 1024 -> "$sizeBytes B"
                    in 1024 until 1024 * 1024 -> "${sizeBytes / 1024} KB"
                    in 1024 * 1024 until 1024 * 1024 * 1024 -> "${sizeBytes / (1024 * 1024)} MB"
                    in 1024 * 1024 * 1024 until 1024.0.pow(4).toLong() -> "${sizeBytes / (1024 * 1024 * 1024)} GB"
                    in 1024.0.pow(4).toLong()..Long.MAX_VALUE -> "${sizeBytes / 1024.0.pow(4).toLong()} TB"
                    else -> "$sizeBytes size"
                }

                holder.binding.sizeText.text = unitMap

            } else {
                holder.binding.playPuaseIc.hide()
                holder.binding.durationLayout.hide()
            }
        }
        // The listener is set again on every bind, so it captures the item at this position and
        // not the one the holder showed before.
        holder.itemView.setOnClickListener(DebouncedClickListener(1000L, holder.itemView.context, ""){
            listener?.loadDialog(item)
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_outstanding_gallary, parent, false)
        // Required children are looked up in order; the first missing one is reported
        var missingId = R.id.durationLayout
        val durationLayout = ViewBinder.findChildViewById(R.id.durationLayout, itemView) as LinearLayout?
        if (durationLayout != null) {
            missingId = R.id.itemCardView
            val cardView = ViewBinder.findChildViewById(R.id.itemCardView, itemView) as MaterialCardView?
            if (cardView != null) {
                missingId = R.id.playPauseIc
                val playPuaseIc = ViewBinder.findChildViewById(R.id.playPauseIc, itemView) as ImageView?
                if (playPuaseIc != null) {
                    missingId = R.id.tileImage
                    val imageView = ViewBinder.findChildViewById(R.id.tileImage, itemView) as ImageView?
                    if (imageView != null) {
                        missingId = R.id.videoDuration
                        val durationText = ViewBinder.findChildViewById(R.id.videoDuration, itemView) as TextView?
                        if (durationText != null) {
                            missingId = R.id.videoSize
                            val sizeText = ViewBinder.findChildViewById(R.id.videoSize, itemView) as TextView?
                            if (sizeText != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // throws a ClassCastException.
                                val binding = FreeTrialBinding(itemView as ConstraintLayout, durationLayout, cardView,
                                    playPuaseIc, imageView, durationText, sizeText, 1)
                                return GalleryViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. missingId then holds that view's
        // ID. For example, a layout without tileImage reports the name of tileImage.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


}
