// Stand-in for a Firebase (executor task) internal (l as the merged code names it), not served by any registry: only
// the members the app's merged classes call, with plain bodies.
package Va;

public class l {
    public Object a;
}
