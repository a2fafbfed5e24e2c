// Stand-in for a Firebase (thread factory settings) internal (a_2 as the merged code names it; the SDK is not on our
// class path): only the members the app's merged classes call, with plain bodies.
package S6;

public class a_2 {
    public int c;
    public android.os.StrictMode.ThreadPolicy d;
}
