// Stand-in for an AndroidX Core (WindowInsetsCompat.Impl) internal (B0_2 as the merged code names it; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package V;

public class B0_2 {
    private final java.util.Map<Integer, app.graphics.InsetsValues> insets = new java.util.HashMap<>();

    /** Sets the insets of the type mask. */
    public void set(int typeMask, app.graphics.InsetsValues values) {
        insets.put(typeMask, values);
    }

    /** The insets of the type mask (none when not set). */
    public app.graphics.InsetsValues f(int typeMask) {
        app.graphics.InsetsValues values = insets.get(typeMask);
        return values != null ? values : new app.graphics.InsetsValues(0, 0, 0, 0);
    }
}
