// Stand-in for a AndroidX Activity (ComponentActivity's result registry) internal under the name the merged code
// gives it (activity.ComponentResultRegistry): only the members the app's merged classes call, with plain bodies.
package activity;

public class ComponentResultRegistry extends result.ResultRegistry {
}
