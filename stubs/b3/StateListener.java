// Stand-in for a Lottie internal (BaseKeyframeAnimation.KeyframesWrapper, package-private in Lottie 6.4) under the
// name the merged class U0.HomeAdHolder implements as the empty keyframe list.
package b3;

import m3.DecoderState;

public interface StateListener {
    boolean isEmpty();

    boolean isSupported(float progress);

    DecoderState unsupportedState();

    float getDefaultFloat();

    float getDefaultScale();

    boolean unsupportedBoolean(float progress);
}
