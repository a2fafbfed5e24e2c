// Stand-in for a Facebook SDK (ModelManager) internal under the name the merged code gives it
// (modelstore.ModelManager; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package modelstore;

public final class ModelManager {
    public static final ModelManager INSTANCE = new ModelManager();
    public final org.json.JSONObject models = new org.json.JSONObject();
    public boolean featuresEnabled;

    /** Fetches the models; the stand-in makes no network calls and has none. */
    public org.json.JSONObject fetchModels() {
        return null;
    }

    public void addModels(org.json.JSONObject fetched) {
        java.util.Iterator<String> keys = fetched.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                models.put(key, fetched.get(key));
            } catch (org.json.JSONException ignored) {
            }
        }
    }

    public void enableFeatures() {
        featuresEnabled = true;
    }
}
