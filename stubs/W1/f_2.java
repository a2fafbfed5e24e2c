// Stand-in for Room's DatabaseConfiguration (R8 name f in package W1, as SwitchCallback's last type names it): its
// journal mode (g). Nothing in the app builds it.
package W1;

public class f_2 {
    /** The journal mode. */
    public K_2 g = K_2.TRUNCATE;
}
