// Stand-in for a Media3 (ExoPlayer track selection) internal (p_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package T0;

public class p_2 {
    public final int rendererIndex;
    public final w0.T_2 trackGroup;
    public final int trackIndex;
    public final j_2 parameters;
    public final int support;
    public final String language;
    public final int rendererSupport;
    public final boolean withinViewport;

    public p_2(int rendererIndex, w0.T_2 trackGroup, int trackIndex, j_2 parameters, int support, String language, int rendererSupport, boolean withinViewport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.language = language;
        this.rendererSupport = rendererSupport;
        this.withinViewport = withinViewport;
    }
}
