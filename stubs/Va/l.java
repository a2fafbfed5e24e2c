// Stand-in for a Firebase (executor task) internal (l as the merged code names it; the SDK is not on our class
// path): only the members the app's merged classes call, with plain bodies.
package Va;

public class l {
    public Object a;
}
