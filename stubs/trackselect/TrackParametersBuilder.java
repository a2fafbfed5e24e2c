// Stand-in for a Media3 (ExoPlayer) internal under the name the merged code gives it
// (trackselect.TrackParametersBuilder; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package trackselect;

public class TrackParametersBuilder {
    public final java.util.Set<Integer> disabledTypes = new java.util.HashSet<>();
    public int ignoredSelectionFlags;
    public String[] preferredLanguages = new String[0];
    public boolean selectUndetermined;

    /** A builder starting from the given parameters (or the defaults when null). */
    public TrackParametersBuilder(trackselect.TrackParameters from) {
        if (from != null) {
            disabledTypes.addAll(from.disabledTypes);
            ignoredSelectionFlags = from.ignoredSelectionFlags;
            preferredLanguages = from.preferredLanguages;
            selectUndetermined = from.selectUndetermined;
        }
    }

    /** Drops the track overrides of the type (the stand-in keeps none). */
    public void clearOverrides(int trackType) {
    }

    public void enableType(int trackType) {
        disabledTypes.remove(trackType);
    }

    public void setPreferredLanguages(String[] languages) {
        preferredLanguages = languages;
    }
}
