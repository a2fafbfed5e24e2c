// Stand-in for Retrofit's CompletableFuture call adapter future under the name the merged class
// app.adapters.MultiCallbackAdapter completes.
package http;

import java.util.concurrent.CompletableFuture;

public class ResponseFuture<T> extends CompletableFuture<T> {
}
