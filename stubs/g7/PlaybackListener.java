// Stand-in for SDK internal callbacks (a time pass-through and a bounds change) under the name the merged class
// U0.HomeAdHolder implements.
package g7;

public interface PlaybackListener {
    long passThroughLong(long value);

    void setBounds(int left, int top, int right, int bottom);
}
