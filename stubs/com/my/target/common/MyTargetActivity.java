// Stand-in for myTarget's MyTargetActivity, which no registry we use serves: only the members the app's merged
// classes call, with plain bodies.
package com.my.target.common;

public class MyTargetActivity extends android.app.Activity {
}
