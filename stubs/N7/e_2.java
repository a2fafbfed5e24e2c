// Stand-in for a Firebase (installation result) internal (e_2 as the merged code names it; the SDK is not on our
// class path): only the members the app's merged classes call, with plain bodies.
package N7;

public class e_2 {
}
