// Stand-in for a myTarget internal (g_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class g_2 {
    public void a(com.my.target.common.menu.MenuAction action, android.view.View view) {
    }
}
