// Stand-in for androidx.sqlite's execSQL helper (R8 name b in package x6, as SwitchCallback's last type names it).
package x6;

public class b_2 {
    /** Executes one statement on the connection. */
    public static void d(Object connection, String sql) {
    }
}
