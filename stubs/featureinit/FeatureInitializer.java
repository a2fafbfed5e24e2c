// Stand-in for a Facebook SDK (suggested events) internal under the name the merged code gives it
// (featureinit.FeatureInitializer; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package featureinit;

public final class FeatureInitializer {
    public static final FeatureInitializer INSTANCE = new FeatureInitializer();
    public static final java.util.concurrent.atomic.AtomicBoolean enabled = new java.util.concurrent.atomic.AtomicBoolean(false);

    public static void enable() {
        enabled.set(true);
    }

    public void initialize() {
    }
}
