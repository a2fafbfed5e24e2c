// Stand-in for a Media3 (output listener) internal under the name the merged code gives it (app.data.OutputTarget):
// only the members the app's merged classes call, with plain bodies.
package app.data;

public interface OutputTarget {
}
