// Stand-in for AppLovin SDK's AppLovinAdViewEventListener, which no registry we use serves: only the members the
// app's merged classes call, with plain bodies.
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
