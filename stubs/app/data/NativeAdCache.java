// Stand-in for a kotlinx.serialization (element appender) internal under the name the merged code gives it
// (app.data.NativeAdCache; the SDK is not on our class path): only the members the app's merged classes call, with
// plain bodies.
package app.data;

public interface NativeAdCache {
    void appendValue(app.format.JsonAppender appender, int value);
}
