// Stand-in for AppLovin MAX's MaxDebuggerAdUnitDetailActivity (the SDK is not on our class path): only the members
// the app's merged classes call, with plain bodies.
package com.applovin.mediation;

public class MaxDebuggerAdUnitDetailActivity extends android.app.Activity {
}
