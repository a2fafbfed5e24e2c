// Stand-in for a Tapjoy (TapjoyConnectCore options) internal under the name the merged code gives it
// (app.wrap.SdkState; the SDK is not on our class path): only the members the app's merged classes call, with plain
// bodies.
package app.wrap;

public final class SdkState {
    /** The default host of the SDK's services. */
    public static final String DEFAULT_HOST = "tapjoy.com";
    private static final java.util.Map<String, String> options = new java.util.HashMap<>();

    /** The connect option; null when not set. */
    public static String getOption(String key) {
        return options.get(key);
    }
}
