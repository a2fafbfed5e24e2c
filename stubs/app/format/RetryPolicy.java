// Stand-in for a Material Components (ViewUtils.OnApplyWindowInsetsListener) internal under the name the merged code
// gives it (app.format.RetryPolicy): only the members the app's merged classes call, with plain bodies.
package app.format;

public interface RetryPolicy {
    V.E0_2 applyWindowInsets(android.view.View view, V.E0_2 insets, app.net.util.InitialPadding initialPadding);
}
