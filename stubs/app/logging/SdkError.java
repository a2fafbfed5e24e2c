// Stand-in for a Tapjoy (TapjoyErrorMessage) internal under the name the merged code gives it (app.logging.SdkError;
// the SDK is not on our class path): only the members the app's merged classes call, with plain bodies.
package app.logging;

public class SdkError {
    public final int kind;
    public final String type;
    public final String message;

    public SdkError(int kind, String type, String message) {
        this.kind = kind;
        this.type = type;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Type=" + type + ";Message=" + message;
    }
}
