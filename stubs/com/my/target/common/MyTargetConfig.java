// Stand-in for myTarget's MyTargetConfig, which no registry we use serves: only the members the app's merged classes
// call, with plain bodies.
package com.my.target.common;

public class MyTargetConfig {
}
