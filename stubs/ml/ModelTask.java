// Stand-in for a Facebook SDK (ModelManager.Task) internal under the name the merged code gives it (ml.ModelTask;
// the served library keeps this internal, and the merged code reaches its R8 names): only the members the app's
// merged classes call, with plain bodies.
package ml;

public enum ModelTask {
    MTML_INTEGRITY_DETECT, MTML_APP_EVENT_PREDICTION
}
