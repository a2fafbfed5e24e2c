// Stand-in for a Media3 (output surface info) internal under the name the merged code gives it
// (app.media.OutputConfig): only the members the app's merged classes call, with plain bodies.
package app.media;

public class OutputConfig {
}
