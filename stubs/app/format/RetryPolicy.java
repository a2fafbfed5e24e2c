// Stand-in for a Material Components (ViewUtils.OnApplyWindowInsetsListener) internal under the name the merged code
// gives it (app.format.RetryPolicy; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package app.format;

public interface RetryPolicy {
    V.E0_2 applyWindowInsets(android.view.View view, V.E0_2 insets, app.net.util.InitialPadding initialPadding);
}
