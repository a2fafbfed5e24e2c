// Stand-in for myTarget's InstreamResearch (the SDK is not on our class path): only the members the app's merged
// classes call, with plain bodies.
package com.my.target;

public class InstreamResearch {
    public void a(com.my.target.u3_2 content, com.my.target.m_2 result) {
    }
}
