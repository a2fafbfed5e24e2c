// Stand-in for AppLovin SDK's AppLovinAdViewDisplayErrorCode (the SDK is not on our class path): only the members
// the app's merged classes call, with plain bodies.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
