// Stand-in for a Facebook SDK (SourceApplicationInfo) internal under the name the merged code gives it
// (sessiontracking.SourceAppInfo; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package sessiontracking;

public class SourceAppInfo {
    public final String callingApplicationPackage;
    public final boolean openedByAppLink;

    public SourceAppInfo(String callingApplicationPackage, boolean openedByAppLink) {
        this.callingApplicationPackage = callingApplicationPackage;
        this.openedByAppLink = openedByAppLink;
    }
}
