// Stand-in for a Facebook SDK (SourceApplicationInfo) internal under the name the merged code gives it
// (sessiontracking.SourceAppInfo): only the members the app's merged classes call, with plain bodies.
package sessiontracking;

public class SourceAppInfo {
    public final String callingApplicationPackage;
    public final boolean openedByAppLink;

    public SourceAppInfo(String callingApplicationPackage, boolean openedByAppLink) {
        this.callingApplicationPackage = callingApplicationPackage;
        this.openedByAppLink = openedByAppLink;
    }
}
