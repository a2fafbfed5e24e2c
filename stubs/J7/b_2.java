// Stand-in for a Firebase Performance (pending event) internal (b_2 as the merged code names it; the SDK is not on
// our class path): only the members the app's merged classes call, with plain bodies.
package J7;

public class b_2 {
    public K7.H_2 a;
    public K7.m_2 b;
}
