// Stand-in for the video trimmer library's TimeLineView (the k4l video trimmer, vendored under the app's package and
// missing from the sources; no registry serves it): the thumbnail strip the trimmer's thumbnail task fills.
package com.gardevex.funswap.domain.video_trimmer.view;

public class TimeLineView extends android.view.View {
    /** The video the thumbnails come from. */
    public android.net.Uri uri;
    /** Height of the thumbnails. */
    public int viewHeight;
    /** The thumbnails by position. */
    public android.util.LongSparseArray<android.graphics.Bitmap> bitmapList;

    public TimeLineView(android.content.Context context) {
        super(context);
    }

    public TimeLineView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the thumbnails to the view on the UI thread. */
    public static void setThumbnails(TimeLineView view, android.util.LongSparseArray<android.graphics.Bitmap> bitmaps) {
        view.post(() -> {
            view.bitmapList = bitmaps;
            view.invalidate();
        });
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (bitmapList == null) {
            return;
        }
        int x = 0;
        for (int i = 0; i < bitmapList.size(); i++) {
            android.graphics.Bitmap bitmap = bitmapList.valueAt(i);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, x, 0, null);
                x += bitmap.getWidth();
            }
        }
    }
}
