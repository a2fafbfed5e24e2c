// Stand-in for a Google Play services measurement internal interface (an upload callback, class zzr as the merged code
// names it) that the merged class app.wrap.ObjectWrapper implements.
package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface zzr {
    void c(String url, int attempt, IOException error, byte[] body, Map<String, List<String>> headers);
}
