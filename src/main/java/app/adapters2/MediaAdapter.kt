/*
 * Shows a list of media paths. onCreateViewHolder inflates item_media and wraps three checked
 * child views in a MediaHolder. onBindViewHolder loads each path into both image views, marks
 * videos with an overlay icon and reports taps to callback. items is filled from outside, and
 * nothing here adds to it.
 */
package app.adapters2

import databinding.ItemMediaBinding as NativeAdBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.locale.UiHelpers
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.gardevex.funswap.R
import core.ViewBinder
import imaging.GlideUtils as ContextProvider
import app.listeners.ActivityTimer

class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The paths shown; the creations screen fills it (as images). getItemCount reads it.
     */
    val items = ArrayList<String>()
    /**
     * Gets onClickItem with the tapped path; a null value makes taps do nothing.
     */
    var callback: ActivityTimer? = null

    /** The paths under the name the creations screen fills them. */
    val images get() = items
    override fun getItemCount(): Int {
        return items.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_media, parent, false)
        // Id of the view reported when a required child is missing
        var missingId = R.id.backdropImage
        // Checks backdropImage, templateThumb and videoIc in order, and missingId names the first
        // one absent in the exception.
        val backdrop = ViewBinder.findChildViewById(R.id.backdropImage, view) as ImageView?
        if (backdrop != null) {
            missingId = R.id.templateThumb
            val image = ViewBinder.findChildViewById(R.id.templateThumb, view) as ImageView?
            if (image != null) {
                missingId = R.id.videoIc
                val videoIcon = ViewBinder.findChildViewById(R.id.videoIc, view) as ImageView?
                if (videoIcon != null) {
                    val binding = NativeAdBinding(view as ConstraintLayout, backdrop, image, videoIcon, 2)
                    return MediaHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val holder = holder as MediaHolder
        // Keeps RecyclerView from reusing this holder for other positions.
        holder.setIsRecyclable(false)
        UiHelpers.playPopAnimation(holder.itemView)
        val item = items[position]
        // The suffix test is case-sensitive. A path ending in .mp4 shows the overlay, while one
        // ending in .MP4 or any other extension hides it.
        val isVideo =item.endsWith(".mp4")
        val b = holder.binding
        if (isVideo){
            UiHelpers.show(b.overlay as ImageView)
        }else{
            UiHelpers.hide(b.overlay as ImageView)
        }
        if (position < items.size) {

            holder.itemView.setOnClickListener {callback?.onClickItem(item)}

            (ContextProvider.configure(
                Glide.with(holder.itemView.context)
                    .load(item)
                    .placeholder(R.drawable.avatar_icon)
                    .error(R.drawable.avatar_icon),
                true
            ) as RequestBuilder<*>)
                .into(b.backdrop as ImageView)


            // Loads the same path a second time, straight into the image view. The load above goes
            // into backdrop through ContextProvider.configure with true.
            Glide.with(holder.itemView.context)
                .load(item)
                .placeholder(R.drawable.avatar_icon)
                .error(R.drawable.avatar_icon)
                .into(b.image as ImageView)
        }
    }
}
