// Stand-in for a Media3 (output surface info) internal under the name the merged code gives it
// (app.media.OutputConfig; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package app.media;

public class OutputConfig {
}
