// Stand-in for AppLovin MAX's MaxDebuggerAdUnitDetailActivity, which no registry we use serves: only the members the
// app's merged classes call, with plain bodies.
package com.applovin.mediation;

public class MaxDebuggerAdUnitDetailActivity extends android.app.Activity {
}
