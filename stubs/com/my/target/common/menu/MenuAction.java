// Stand-in for myTarget's MenuAction (the SDK is not on our class path): only the members the app's merged classes
// call, with plain bodies.
package com.my.target.common.menu;

public class MenuAction {
}
