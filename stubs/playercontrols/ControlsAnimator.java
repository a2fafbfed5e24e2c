// Stand-in for a Media3 UI (PlayerControlView) internal under the name the merged code gives it
// (playercontrols.ControlsAnimator; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package playercontrols;

public class ControlsAnimator {
    public final android.animation.ValueAnimator addAnimator = android.animation.ValueAnimator.ofFloat(0f, 1f);
    public final android.animation.ValueAnimator removeAnimator = android.animation.ValueAnimator.ofFloat(1f, 0f);
    /** When the controls were last used (ms since boot); they hide a while after. */
    public long lastInteraction;

    public void resetHideTimeout() {
        lastInteraction = android.os.SystemClock.uptimeMillis();
    }
}
