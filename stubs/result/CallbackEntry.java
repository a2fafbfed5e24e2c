// Stand-in for a AndroidX Activity (ActivityResultRegistry.CallbackAndContract) internal under the name the merged
// code gives it (result.CallbackEntry): only the members the app's merged classes call, with plain bodies.
package result;

public class CallbackEntry {
    public androidx.activity.result.ActivityResultCallback<Object> callback;
}
