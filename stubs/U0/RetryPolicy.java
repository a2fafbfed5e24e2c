// Stand-in for an R8-merged SDK class in the package of U0.HomeAdHolder (no import names it there): Material's
// ViewUtils.RelativePadding (start, top, end, bottom) and media3's fallback options (allows a fallback type).
package U0;

public class RetryPolicy {
    public int start;
    public int top;
    public int end;
    public int bottom;
    public int allowedFallbacks;

    public RetryPolicy(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    /** Whether a fallback of this type (1 location, 2 track) is available. */
    public boolean allows(int type) {
        return (allowedFallbacks & (1 << type)) != 0;
    }
}
