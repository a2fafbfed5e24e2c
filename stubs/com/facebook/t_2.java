// Stand-in for a Facebook SDK (GraphRequest) internal (t_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package com.facebook;

public class t_2 {
    public final String graphPath;
    /** The request's parameters. */
    public android.os.Bundle d = new android.os.Bundle();

    public t_2(String graphPath) {
        this.graphPath = graphPath;
    }

    /** Sends the request; the stand-in makes no network calls and answers with no body. */
    public Response c() {
        return new Response();
    }

    /** A Graph API response. */
    public static class Response {
        /** The response's JSON body, or null. */
        public org.json.JSONObject b;
    }
}
