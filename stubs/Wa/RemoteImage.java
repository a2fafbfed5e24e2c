// Stand-in for a Tapjoy SDK internal (an image fetched from a URL) under the name the merged class U0.HomeAdHolder
// builds.
package Wa;

import java.net.URL;

public class RemoteImage {
    public final URL url;

    public RemoteImage(URL url) {
        this.url = url;
    }
}
