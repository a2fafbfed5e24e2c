// Stand-in for AppLovin SDK's AppLovinFullscreenAdViewObserver (the SDK is not on our class path): only the members
// the app's merged classes call, with plain bodies.
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
