// Stand-in for a Retrofit internal (the CompletableFuture of CompletableFutureCallAdapterFactory, R8 name ad.h_2) that
// the merged class app.wrap.ObjectWrapper returns for a call.
package ad;

import java.util.concurrent.CompletableFuture;

public class h_2 extends CompletableFuture<Object> {
    public final v_2 call;

    public h_2(v_2 call) {
        this.call = call;
    }
}
