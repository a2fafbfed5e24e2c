package imaging

import com.bumptech.glide.RequestBuilder

/** The Glide request helper the screens apply to their full-bleed background copies of an image: a centre crop. */
object GlideUtils {
    @JvmStatic
    fun <T> applyTransform(builder: RequestBuilder<T>, crop: Boolean): RequestBuilder<T> =
        if (crop) builder.centerCrop() else builder

    // Other names callers use for it.
    @JvmStatic fun <T> withCircleCrop(builder: RequestBuilder<T>, crop: Boolean) = applyTransform(builder, crop)
    @JvmStatic fun <T> applyFlag(builder: RequestBuilder<T>, crop: Boolean) = applyTransform(builder, crop)
    @JvmStatic fun <T> configure(builder: RequestBuilder<T>, crop: Boolean) = applyTransform(builder, crop)
}
