// Stand-in for a AndroidX Fragment (SpecialEffectsController.Operation) internal (M_2 as the merged code names it),
// not served by any registry: only the members the app's merged classes call, with plain bodies.
package o0;

public class M_2 {
}
