// Stand-in for IronSource's AdInfo (the SDK is not on our class path): only the members the app's merged classes
// call, with plain bodies.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
