// Stand-in for a Facebook SDK (ModelManager) internal (ModelManager as the merged code names it), not served by any
// registry: only the members the app's merged classes call, with plain bodies.
package ml;

public final class ModelManager {
    /** The model's predictions for the features; none without a downloaded model. */
    public static String[] predict(ModelTask task, float[][] denseFeatures, String[] texts) {
        return null;
    }
}
