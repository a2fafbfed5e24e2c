// Stand-in for IronSource's IronSourceError (the SDK is not on our class path): only the members the app's merged
// classes call, with plain bodies.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
