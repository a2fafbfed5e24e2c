// Stand-in for a kotlinx.serialization (JSON composer) internal under the name the merged code gives it
// (app.format.JsonAppender; the SDK is not on our class path): only the members the app's merged classes call, with
// plain bodies.
package app.format;

public class JsonAppender {
}
