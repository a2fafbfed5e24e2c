// Stand-in for IronSource's IronSourceError, which no registry we use serves: only the members the app's merged
// classes call, with plain bodies.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
