// Stand-in for navigation-runtime's NavigatorState (R8 name m in package J1, as SwitchCallback type 1 names it): its
// transitions in progress (f.b, a state flow of entries) and markTransitionComplete (c). Nothing in the app builds it.
package J1;

public class m_2 {
    /** The holder of the transitions-in-progress flow. */
    public final Transitions f = new Transitions();

    /** Marks the entry's transition complete. */
    public void c(i_2 entry) {
    }

    /** Holder of the flow (b). */
    public static final class Transitions {
        public Object b = new qc.j0_2(java.util.Collections.emptySet());
    }
}
