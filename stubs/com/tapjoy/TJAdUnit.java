// Stand-in for the Tapjoy SDK (com.tapjoy, not served by Maven Central): the ad unit's web view listener.
package com.tapjoy;

public class TJAdUnit {
    /** Web view events of an ad unit. */
    public interface TJAdUnitWebViewListener {
        void onClick();

        void onClosed();

        void onContentReady();
    }
}
