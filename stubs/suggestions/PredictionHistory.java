// Stand-in for a Facebook SDK (suggested events) internal under the name the merged code gives it
// (suggestions.PredictionHistory; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package suggestions;

public final class PredictionHistory {
    private static final java.util.Map<String, String> predictions = new java.util.HashMap<>();

    public static void addPrediction(String pathId, String event) {
        predictions.put(pathId, event);
    }
}
