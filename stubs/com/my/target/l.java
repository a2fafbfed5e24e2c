// Stand-in for a myTarget internal (l as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class l {
    public void a(t_2 content, m_2 result) {
    }

    public void b(h6_2 request, android.content.Context context) {
    }
}
