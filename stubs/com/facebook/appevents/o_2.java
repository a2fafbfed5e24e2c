// Stand-in for OkHttp's CertificateChainCleaner (R8 name o in package com.facebook.appevents, as the merged code names
// it; SwitchCallback types 0 and 2 call f(host, chain)). This plain cleaner keeps the chain as it is.
package com.facebook.appevents;

import java.util.List;

public class o_2 {
    /** The cleaned chain for the host. */
    public List<?> f(String hostname, List<?> chain) {
        return chain;
    }
}
