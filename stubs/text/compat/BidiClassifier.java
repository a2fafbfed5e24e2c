// Stand-in for a AndroidX Core (TextDirectionHeuristicsCompat algorithm) internal under the name the merged code
// gives it (text.compat.BidiClassifier): only the members the app's merged classes call, with plain bodies.
package text.compat;

public class BidiClassifier {
}
