// Stand-in for InMobi SDK's InMobiUnifiedIdInterface, which no registry we use serves: only the members the app's
// merged classes call, with plain bodies.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
    void onFetchCompleted(org.json.JSONObject response, Error error);
}
