// Stand-in for Room's open delegate (R8 name O in package W1, as SwitchCallback's last type names it): its on-open step
// (d). Nothing in the app builds it.
package W1;

public class O_2 {
    /** Runs when a connection opens. */
    public void d(Object connection) {
    }
}
