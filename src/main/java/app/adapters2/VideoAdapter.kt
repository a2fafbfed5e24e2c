/*
 * Plays bundled videos in list rows. onCreateViewHolder only inflates the binding,
 * onBindViewHolder does nothing, and all per-row work happens in onViewAttachedToWindow when a row
 * appears. There the row's entry from videoUris becomes an android.resource URI for the app
 * package. That URI is loaded as a preview into icon and played from the start in the VideoView,
 * with prepared, info and completion listeners attached.
 */
package app.adapters2

import app.adapters2.VideoItemBinding as DialogBinding
import androidx.media3.exoplayer.ExoPlayer.Builder as MediaPreparer
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import imageloading.RequestConfigurator as ContextProvider
import androidx.media3.common.MediaItem

class VideoAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Resource paths relative to the app package, one per row. It must be assigned before the list
     * is laid out, because getItemCount reads it.
     */
    lateinit var videoUris: ArrayList<String>
    /**
     * Position of the row most recently attached to the window.
     */
    var currentPosition = 0
    override fun getItemCount(): Int {
        return videoUris.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b =
            DialogBinding.inflate(LayoutInflater.from(parent.context), parent)
        return VideoViewHolder(b)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as VideoViewHolder
        super.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as VideoViewHolder
        Log.i("dev_testing", "setOnInfoListener: show")
        currentPosition = holder.bindingAdapterPosition
        val videoUri =
            Uri.parse("android.resource://${holder.itemView.context.packageName}/${videoUris[currentPosition]}")
        val mediaItem = MediaItem.fromUri(videoUri)
        MediaPreparer(holder.itemView.context)
        (ContextProvider.configure(Glide.with(holder.itemView.context).load(videoUri), true) as RequestBuilder<*>)
            .into(holder.binding.icon as ImageView)
        val videoView = holder.binding.media as VideoView
        videoView.setVideoURI(videoUri)
        videoView.seekTo(0)
        videoView.start()
        videoView.setOnPreparedListener(
            VideoHolderPreparedListener(
                holder
            )
        )
        videoView.setOnInfoListener(VideoInfoListener())

        videoView.setOnCompletionListener(VideoCompletionListener(holder, videoUri, 0))
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    }
}
