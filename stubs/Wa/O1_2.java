// Stand-in for an AndroidX Fragment (SpecialEffectsInfo) internal (O1_2 as the merged code names it; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package Wa;

public class O1_2 {
    /** Whether the effect has finished. */
    public boolean completed;

    public void e() {
        completed = true;
    }
}
