// Stand-in for myTarget's NativeBanner (the SDK is not on our class path): only the members the app's merged classes
// call, with plain bodies.
package com.my.target.nativeads.banners;

public class NativeBanner {
}
