// Stand-in for a Material Components (ViewUtils.RelativePadding) internal under the name the merged code gives it
// (app.net.util.InitialPadding; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package app.net.util;

public final class InitialPadding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public InitialPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
