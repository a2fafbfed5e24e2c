// Stand-in for a Firebase Performance (a settings key read) internal (a_2 as the merged code names it; the SDK is
// not on our class path): only the members the app's merged classes call, with plain bodies.
package T4;

public final class a_2 {
}
