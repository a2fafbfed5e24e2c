/*
 * Immutable value holding a referrer string, a timestamp and a tracked flag, each set once by the
 * constructor.
 */
package attribution;

public final class ReferrerDetails {
    public final String referrer;
    public final long timestamp;
    public final boolean isTracked;

    public ReferrerDetails(String referrer, long timestamp, boolean isTracked) {
        this.referrer = referrer;
        this.timestamp = timestamp;
        this.isTracked = isTracked;
    }
}
