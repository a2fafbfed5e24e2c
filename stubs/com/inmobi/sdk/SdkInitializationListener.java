// Stand-in for InMobi SDK's SdkInitializationListener, which no registry we use serves: only the members the app's
// merged classes call, with plain bodies.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
