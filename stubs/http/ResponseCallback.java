// Stand-in for Retrofit's Callback as an R8-merged SDK names it in the package http (raw, over http.Call and
// http.ApiResponse), the interface the merged class app.adapters.MultiCallbackAdapter implements.
package http;

public interface ResponseCallback {
    void onResponse(Call call, ApiResponse response);

    void onFailure(Call call, Throwable error);
}
