// Stand-in for an InMobi SDK internal (Q0_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class Q0_2 {
    public static void a(Q0_2 owner, kotlin.jvm.functions.Function0<?> onSuccess, kotlin.jvm.functions.Function1<?, ?> onFailure) {
    }

    public static void a(Q0_2 owner, rc_2 value) {
    }

    public static void a(Q0_2 owner, org.json.JSONObject json) {
    }

    public static void a(android.content.Context context, Q0_2 owner) {
    }
}
