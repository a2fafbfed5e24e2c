// Stand-in for media3's Loader.Loadable under the name the merged class app.adapters.MultiCallbackAdapter (the DASH
// manifest load callback) receives; media3-exoplayer-dash is not on the class path.
package upstream;

public interface LoadTask {
}
