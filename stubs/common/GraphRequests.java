// Stand-in for a Facebook SDK (GraphRequest.newGraphPathRequest) internal under the name the merged code gives it
// (common.GraphRequests; the served library keeps this internal, and the merged code reaches its R8 names): only the
// members the app's merged classes call, with plain bodies.
package common;

public final class GraphRequests {
    public static com.facebook.t_2 newPathRequest(Object accessToken, String graphPath, Object callback) {
        return new com.facebook.t_2(graphPath);
    }
}
