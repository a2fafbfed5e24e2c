// Stand-in for a AppLovin SDK (a view-tree callback) internal under the name the merged code gives it
// (app.dispatch3.ViewCallback): only the members the app's merged classes call, with plain bodies.
package app.dispatch3;

public interface ViewCallback {
}
