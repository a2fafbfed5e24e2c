// Stand-in for an AndroidX Core (TextDirectionHeuristicsCompat algorithm) internal under the name the merged code
// gives it (text.compat.BidiClassifier; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package text.compat;

public class BidiClassifier {
}
