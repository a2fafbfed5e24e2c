// Stand-in for a Google Play services internal (a tracker of pending task completion sources) under the name the
// merged class ads.nativead.NativeAdHolder uses in its OnCompleteListener branch.
package app.tasks;

import java.util.HashSet;
import java.util.Set;

public class CompletionTracker {
    public final Object lock = new Object();
    public final Set<Object> pending = new HashSet<>();
}
