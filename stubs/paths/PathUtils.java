// Stand-in for Lottie's Utils path helpers (restricted API in Lottie 6.4) under the name the merged class
// app.adapters.MultiCallbackAdapter calls: a scratch matrix and trimming a path to [start, end] shifted by offset.
package paths;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathUtils {
    public static final Matrix matrix = new Matrix();

    private PathUtils() {
    }

    public static void applyTrimPath(Path path, float start, float end, float offset) {
        if (start == 0f && end == 1f) {
            return;
        }
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        if (length == 0f) {
            return;
        }
        float from = ((start + offset) % 1f) * length;
        float to = ((end + offset) % 1f) * length;
        Path trimmed = new Path();
        if (from <= to) {
            measure.getSegment(from, to, trimmed, true);
        } else {
            measure.getSegment(from, length, trimmed, true);
            measure.getSegment(0f, to, trimmed, true);
        }
        path.set(trimmed);
    }
}
