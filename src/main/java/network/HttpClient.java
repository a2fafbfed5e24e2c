/*
 * Declares asynchronous HTTP calls by verb. Each call takes a request path, optional request
 * options and a continuation that receives the HttpResponse, and it returns a nullable Object.
 */
package network;

import com.onesignal.core.internal.http.impl.d_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface HttpClient {
    /**
     * delete and get send no body, only the path and the optional options.
     */
    @Nullable
    Object delete(@NotNull String path, @Nullable d_2 options, @NotNull Tb.d_2<? super HttpResponse> continuation);


    @Nullable
    Object get(@NotNull String path, @Nullable d_2 options, @NotNull Tb.d_2<? super HttpResponse> continuation);


    /**
     * patch, post and put each require a non-null JSON body in addition to the path.
     */
    @Nullable
    Object patch(@NotNull String path, @NotNull JSONObject body, @Nullable d_2 options, @NotNull Tb.d_2<? super HttpResponse> continuation);

    @Nullable
    Object post(@NotNull String path, @NotNull JSONObject body, @Nullable d_2 options, @NotNull Tb.d_2<? super HttpResponse> continuation);

    @Nullable
    Object put(@NotNull String path, @NotNull JSONObject body, @Nullable d_2 options, @NotNull Tb.d_2<? super HttpResponse> continuation);


}
