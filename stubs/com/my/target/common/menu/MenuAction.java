// Stand-in for myTarget's MenuAction, which no registry we use serves: only the members the app's merged classes
// call, with plain bodies.
package com.my.target.common.menu;

public class MenuAction {
}
