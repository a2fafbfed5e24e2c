// Stand-in for Room's connection manager (R8 name Z in package D0, as the merged code names it: SwitchCallback's last
// type opens and configures a connection; EventRunnable kind 12 reports a task failure to it). Room 2.7 keeps these
// members internal. Nothing in the app builds it.
package D0;

public class Z_2 {
    /** Set while the database is being initialized (reentrancy guard). */
    public boolean b;
    /** Whether the open delegate has already been configured. */
    public boolean a_5;
    /** The database configuration (W1.f_2). */
    public Object c;
    /** The open delegate (W1.O_2). */
    public Object d;

    /** Runs the first-open steps on the connection. */
    public static void a(Z_2 manager, Object connection) {
    }

    /** Applies the per-connection pragmas. */
    public static void b(Object connection) {
    }

    /** Reports a failure of a queued task. */
    public void e(Exception failure) {
    }
}
