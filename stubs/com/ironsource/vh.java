// Stand-in for an IronSource SDK internal class (com.ironsource, R8 name vh), not served by Maven Central: a message
// the SDK's controller handles (DispatchLambda kind 25). Nothing in the app builds it.
package com.ironsource;

public class vh {
}
