// Stand-in for a Facebook SDK (suggested events) internal under the name the merged code gives it
// (suggestions.FeatureExtractor; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package suggestions;

public final class FeatureExtractor {
    /** The dense features of the view; none without the model's rules. */
    public static float[] getDenseFeatures(String appName, org.json.JSONObject viewData) {
        return null;
    }

    public static String getTextFeature(String buttonText, String screenName, String appName) {
        return (buttonText + " | " + screenName + ", " + appName).toLowerCase(java.util.Locale.ROOT);
    }

    public static void handlePredictedEvent(String event, String buttonText, float[] denseFeatures) {
    }
}
