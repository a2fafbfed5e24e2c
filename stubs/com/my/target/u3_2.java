// Stand-in for a myTarget internal (u3_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class u3_2 extends t_2 {
}
