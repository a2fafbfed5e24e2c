// Stand-in for a Media3 (released task) internal under the name the merged code gives it (app.cache.RunnableTask;
// the served library keeps this internal, and the merged code reaches its R8 names): only the members the app's
// merged classes call, with plain bodies.
package app.cache;

public interface RunnableTask {
    void release();
}
