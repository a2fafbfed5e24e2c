// Stand-in for navigation-fragment's FragmentNavigator (R8 name i in package L1, as SwitchCallback type 1 names it):
// its static verbose-logging check (n). Nothing in the app builds it.
package L1;

public class i_2 {
    /** Whether FragmentManager logs at VERBOSE. */
    public static boolean n() {
        return false;
    }
}
