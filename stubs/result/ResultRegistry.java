// Stand-in for an AndroidX Activity (ActivityResultRegistry) internal under the name the merged code gives it
// (result.ResultRegistry; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package result;

public class ResultRegistry {
    public final java.util.Map<Integer, String> keysByRequestCode = new java.util.HashMap<>();
    public final java.util.Map<String, result.CallbackEntry> callbacksByKey = new java.util.HashMap<>();
    public final java.util.ArrayList<String> launchedKeys = new java.util.ArrayList<>();
    public final java.util.Map<String, Object> parsedResults = new java.util.HashMap<>();
    public final java.util.Map<String, Object> pendingResults = new java.util.HashMap<>();

    /** Hands a result to the launcher of the request code; false when none is registered. */
    public boolean dispatchResult(int requestCode, int resultCode, android.content.Intent data) {
        String key = keysByRequestCode.get(requestCode);
        if (key == null) {
            return false;
        }
        pendingResults.put(key, data);
        return true;
    }
}
