package imageload

import com.bumptech.glide.RequestBuilder

/** Glide option of the template cells' backdrop: the image fitted inside its view. */
object RequestConfig {
    @JvmStatic
    fun <T> configure(builder: RequestBuilder<T>, required: Boolean): RequestBuilder<T> =
        if (required) builder.fitCenter() else builder.optionalFitCenter()
}
