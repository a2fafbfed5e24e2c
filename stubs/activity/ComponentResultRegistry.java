// Stand-in for an AndroidX Activity (ComponentActivity's result registry) internal under the name the merged code
// gives it (activity.ComponentResultRegistry; the served library keeps this internal, and the merged code reaches
// its R8 names): only the members the app's merged classes call, with plain bodies.
package activity;

public class ComponentResultRegistry extends result.ResultRegistry {
}
