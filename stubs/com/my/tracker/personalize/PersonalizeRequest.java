// Stand-in for myTracker's PersonalizeRequest (the SDK is not on our class path): only the members the app's merged
// classes call, with plain bodies.
package com.my.tracker.personalize;

public class PersonalizeRequest {
}
