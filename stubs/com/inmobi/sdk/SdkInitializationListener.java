// Stand-in for InMobi SDK's SdkInitializationListener (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
