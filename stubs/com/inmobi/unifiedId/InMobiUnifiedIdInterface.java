// Stand-in for InMobi SDK's InMobiUnifiedIdInterface (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
    void onFetchCompleted(org.json.JSONObject response, Error error);
}
