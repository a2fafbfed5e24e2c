// Stand-in for IronSource's AdInfo, which no registry we use serves: only the members the app's merged classes call,
// with plain bodies.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
