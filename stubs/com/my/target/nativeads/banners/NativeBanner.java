// Stand-in for myTarget's NativeBanner, which no registry we use serves: only the members the app's merged classes
// call, with plain bodies.
package com.my.target.nativeads.banners;

public class NativeBanner {
}
