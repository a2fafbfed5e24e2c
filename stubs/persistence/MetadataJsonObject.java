// Stand-in for a Firebase Crashlytics (metadata JSON) internal under the name the merged code gives it
// (persistence.MetadataJsonObject; the SDK is not on our class path): only the members the app's merged classes
// call, with plain bodies.
package persistence;

public class MetadataJsonObject extends org.json.JSONObject {
}
