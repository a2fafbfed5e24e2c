// Stand-in for a Facebook SDK (ModelManager) internal under the name the merged code gives it (ml.ModelManager; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package ml;

public final class ModelManager {
    /** The model's predictions for the features; none without a downloaded model. */
    public static String[] predict(ModelTask task, float[][] denseFeatures, String[] texts) {
        return null;
    }
}
