// Stand-in for a Firebase Crashlytics (UserMetadata) internal under the name the merged code gives it
// (metadata.FreeTrialBinding; the SDK is not on our class path): only the members the app's merged classes call,
// with plain bodies.
package metadata;

public class FreeTrialBinding {
    public final Object userIdReference = new java.util.concurrent.atomic.AtomicMarkableReference<String>(null, false);
    public Object metadataStore;
}
