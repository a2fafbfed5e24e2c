// Stand-in for AppLovin SDK's AppLovinAdViewDisplayErrorCode, which no registry we use serves: only the members the
// app's merged classes call, with plain bodies.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
