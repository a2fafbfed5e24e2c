// Stand-in for a Lottie internal (a keyframe, restricted in Lottie 6.4) under the name the merged class
// U0.HomeAdHolder's empty keyframe list declares.
package m3;

public class DecoderState {
}
