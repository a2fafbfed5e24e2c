// Stand-in for AppLovin SDK's AppLovinFullscreenAdViewObserver, which no registry we use serves: only the members
// the app's merged classes call, with plain bodies.
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
