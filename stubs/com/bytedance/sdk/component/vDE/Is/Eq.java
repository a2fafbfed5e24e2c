// Stand-in for a Pangle (ByteDance) SDK internal (the network callback, R8 name Eq) that the merged class
// app.wrap.ObjectWrapper implements: failure and response.
package com.bytedance.sdk.component.vDE.Is;

import java.io.IOException;

public interface Eq {
    void Is(vDE_2 call, IOException e);

    void Is(vDE_2 call, Bm response);
}
