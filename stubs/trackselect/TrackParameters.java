// Stand-in for a Media3 (ExoPlayer) internal under the name the merged code gives it (trackselect.TrackParameters;
// the served library keeps this internal, and the merged code reaches its R8 names): only the members the app's
// merged classes call, with plain bodies.
package trackselect;

public class TrackParameters {
    public final java.util.Set<Integer> disabledTypes;
    public final int ignoredSelectionFlags;
    public final String[] preferredLanguages;
    public final boolean selectUndetermined;

    public TrackParameters(TrackParametersBuilder builder) {
        disabledTypes = new java.util.HashSet<>(builder.disabledTypes);
        ignoredSelectionFlags = builder.ignoredSelectionFlags;
        preferredLanguages = builder.preferredLanguages;
        selectUndetermined = builder.selectUndetermined;
    }
}
