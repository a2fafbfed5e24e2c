// Stand-in for an SQLite driver (R8 name b in package f2, as SwitchCallback's last type names it): opens a connection
// by file name (p). Nothing in the app builds it.
package f2;

public class b_2 {
    /** Opens a connection to the named database. */
    public Object p(String fileName) {
        return new Object();
    }
}
