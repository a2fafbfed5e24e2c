// Stand-in for myTracker's AdEvent, which no registry we use serves: only the members the app's merged classes call,
// with plain bodies.
package com.my.tracker.ads;

public class AdEvent {
}
