// Stand-in for Lottie's TrimPathContent (its keyframe animations are restricted API in Lottie 6.4) under the name the
// merged class app.adapters.MultiCallbackAdapter reads: hidden flag and start/end/offset values.
package content;

public class TrimPathContent {
    public final boolean hidden;
    public final Value start;
    public final Value end;
    public final Value offset;

    public TrimPathContent(boolean hidden, float start, float end, float offset) {
        this.hidden = hidden;
        this.start = new Value(start);
        this.end = new Value(end);
        this.offset = new Value(offset);
    }

    /** One animated value (Lottie's float keyframe animation) at its current progress. */
    public static class Value {
        private final float value;

        public Value(float value) {
            this.value = value;
        }

        public float floatValue() {
            return value;
        }
    }
}
