// Stand-in for an AppLovin SDK (a view-tree callback) internal under the name the merged code gives it
// (app.dispatch3.ViewCallback; the SDK is not on our class path): only the members the app's merged classes call,
// with plain bodies.
package app.dispatch3;

public interface ViewCallback {
}
