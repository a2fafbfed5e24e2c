/*
 * Shows the video result screen's preview for the path or URL held in AppState.shareText. It shows
 * the progress bar and, for http sources, reads the duration into the duration text. Glide then
 * draws the same source into both a background view and a thumbnail view. The thumbnail request
 * carries a VideoResultGlideListener whose mode is 0 in the http branch and 1 otherwise.
 */
package app.ui.actions

import com.gardevex.funswap.R
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import app.locale.showUp
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment
import com.bumptech.glide.load.engine.DiskCacheStrategy

class VideoThumbnailLoader(private val fragment: VideoResultFragment, private val activity: FragmentActivity)  {


    suspend fun load()
    {

        // A null shareText returns before anything is shown, leaving the progress bar and views
        // unchanged.
        val imageUrl =  AppState.shareText ?: return
            (fragment.binding!!.progressBar as ProgressBar).showUp()
        // Any string containing "http" anywhere, not only at the start, takes this branch.
        when (imageUrl.contains("http")) {
            true ->
            {


                val retriever = MediaMetadataRetriever()

                try {
                    // An empty header map is passed. If the source can't be read or has no
                    // duration, the exception, including the NullPointerException from !!, is
                    // printed and the duration text stays unchanged.
                    retriever.setDataSource(imageUrl, HashMap<String, String>())
                    // Milliseconds are converted to whole seconds and shown as minutes and
                    // seconds. For example, 75000 ms gives 75 s, shown as "01:15", and 9 s is shown
                    // as "00:09".
                    val duration =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                            .toLong() / 1000
                    // padStart only pads and never truncates, so 6000 s gives minutes "100" and
                    // shows "100:00".
                    val minutes = (duration / 60).toString().padStart(2, '0')
                    val seconds = duration % 60
                    if (seconds < 10) {
                        (fragment.binding!!.durationText as TextView).text = "$minutes:0$seconds"
                    } else {
                        (fragment.binding!!.durationText as TextView).text = "$minutes:$seconds"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Released in finally, so the retriever is freed whether or not reading
                    // succeeded.
                    retriever.release()
                }
               (Glide.with(activity).asDrawable().load(imageUrl ).skipMemoryCache(true) as RequestBuilder<Drawable>)
                   .into(fragment.binding!!.thumbnailBackground as ImageFilterView)

                // The background request above only skips the memory cache. This thumbnail request
                // adds the listener and shows the placeholder while loading and on error.
                Glide.with(activity).asDrawable().load(imageUrl ).listener(
                    VideoResultGlideListener(fragment,0)
                )
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(fragment.binding!!.thumbnailImage as ImageFilterView)
            }

            else ->
            {

                (Glide.with(activity).asDrawable().load(imageUrl).centerCrop().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) as RequestBuilder<Drawable>).into(
                    fragment.binding!!.thumbnailBackground as ImageFilterView)

                // For non-http sources both requests also center-crop the image and bypass the
                // disk cache.
                Glide.with(activity).asDrawable().load(imageUrl).centerCrop().listener(
                    VideoResultGlideListener(fragment,1)
                ).placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.placeholder).into(
                        fragment.binding!!.thumbnailImage as ImageFilterView)

            }

        }




    }



}
