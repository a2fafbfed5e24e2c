// Stand-in for myTracker's MiniAppEvent (the SDK is not on our class path): only the members the app's merged
// classes call, with plain bodies.
package com.my.tracker.miniapps;

public class MiniAppEvent {
}
