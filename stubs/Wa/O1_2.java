// Stand-in for a AndroidX Fragment (SpecialEffectsInfo) internal (O1_2 as the merged code names it), not served by
// any registry: only the members the app's merged classes call, with plain bodies.
package Wa;

public class O1_2 {
    /** Whether the effect has finished. */
    public boolean completed;

    public void e() {
        completed = true;
    }
}
