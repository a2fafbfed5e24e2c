// Stand-in for a Media3 (analytics queue tracker) internal (a_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package Da;

public final class a_2 {
    /** The media period the player is playing, from the queue. */
    public static Object o(E0.F_2 player, F6.O_2 queue, Q0.D_2 readingPeriod, w0.P_2 period) {
        return readingPeriod;
    }
}
