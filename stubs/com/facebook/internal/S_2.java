// Stand-in for a Facebook SDK internal (S_2 as the merged code names it), not served by any registry: only the
// members the app's merged classes call, with plain bodies.
package com.facebook.internal;

public class S_2 extends android.app.Dialog {
    public S_2(android.content.Context context) {
        super(context);
    }
}
