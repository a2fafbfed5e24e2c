package app.extensions

import android.os.Bundle
import com.bumptech.glide.RequestBuilder
import imageload.RequestConfig

/** Small helpers SwitchTask calls: the analytics bundle of an event and the Glide option of a backdrop image. */
object AppExtensions {
    /** The bundle logged with an analytics event: the name as key and value, as DebouncedClickListener builds it. */
    @JvmStatic
    fun analyticsBundle(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }

    /** The backdrop's fit option ([RequestConfig.configure]). */
    @JvmStatic
    fun <T> applyCaching(builder: RequestBuilder<T>, required: Boolean): RequestBuilder<T> = RequestConfig.configure(builder, required)
}
