// Stand-in for myTarget's MyTargetConfig (the SDK is not on our class path): only the members the app's merged
// classes call, with plain bodies.
package com.my.target.common;

public class MyTargetConfig {
}
