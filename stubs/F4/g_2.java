// Stand-in for a Facebook SDK (IAP billing client wrapper) internal (g_2 as the merged code names it; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package F4;

public class g_2 {
    /** Queries the purchases of the type, then runs the handler. */
    public void a(u_2 productType, Runnable completionHandler) {
        completionHandler.run();
    }
}
