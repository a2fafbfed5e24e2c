// Stand-in for myTracker's AdEvent (the SDK is not on our class path): only the members the app's merged classes
// call, with plain bodies.
package com.my.tracker.ads;

public class AdEvent {
}
