// Stand-in for a myTarget internal (l1_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public interface l1_2 {
    void a(com.my.target.t_2 content, com.my.target.m_2 result);
}
