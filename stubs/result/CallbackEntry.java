// Stand-in for an AndroidX Activity (ActivityResultRegistry.CallbackAndContract) internal under the name the merged
// code gives it (result.CallbackEntry; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package result;

public class CallbackEntry {
    public androidx.activity.result.ActivityResultCallback<Object> callback;
}
