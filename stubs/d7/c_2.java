// Stand-in for a Firebase (request) internal (c_2 as the merged code names it; the SDK is not on our class path):
// only the members the app's merged classes call, with plain bodies.
package d7;

public class c_2 {
    public Object b;
    public Object c;
}
