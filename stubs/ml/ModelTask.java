// Stand-in for a Facebook SDK (ModelManager.Task) internal (ModelTask as the merged code names it), not served by
// any registry: only the members the app's merged classes call, with plain bodies.
package ml;

public enum ModelTask {
    MTML_INTEGRITY_DETECT, MTML_APP_EVENT_PREDICTION
}
