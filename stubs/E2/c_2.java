// Stand-in for Room's connection pool holder (R8 name c in package E2, as SwitchCallback's last type names it): the
// driver it opens connections with (b). Nothing in the app builds it.
package E2;

public class c_2 {
    /** The SQLite driver (f2.b_2). */
    public Object b;
}
