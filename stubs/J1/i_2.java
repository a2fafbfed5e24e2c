// Stand-in for navigation-runtime's NavBackStackEntry (R8 name i in package J1, as SwitchCallback type 1 names it).
// Nothing in the app builds it.
package J1;

public class i_2 {
}
