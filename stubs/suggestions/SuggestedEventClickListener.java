// Stand-in for a Facebook SDK (suggested events) internal under the name the merged code gives it
// (suggestions.SuggestedEventClickListener; the served library keeps this internal, and the merged code reaches its
// R8 names): only the members the app's merged classes call, with plain bodies.
package suggestions;

public class SuggestedEventClickListener {
    /** The views already handled. */
    public static final java.util.Set<Integer> handledViews = new java.util.HashSet<>();
    public String screenName;
}
