package com.gardevex.funswap.domain.video_trimmer.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.View

/** The video trimmer's strip of frames: the video it shows and the thumbnails ThumbnailTask makes for it. */
class TimeLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var uri: Uri? = null
    var thumbnails: LongSparseArray<Bitmap?>? = null
    val viewHeight get() = height

    companion object {
        @JvmStatic
        fun setThumbnails(view: TimeLineView, bitmaps: LongSparseArray<Bitmap?>) {
            view.thumbnails = bitmaps
            view.postInvalidate()
        }
    }
}
