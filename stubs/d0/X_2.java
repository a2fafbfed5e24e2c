// Stand-in for a DataStore internal (SingleProcessDataStore's set of files in use and its lock; class X_2 as the
// merged lambda app.ui.actions.BackgroundTaskLambda, kind 26, names it).
package d0;

import java.util.LinkedHashSet;
import java.util.Set;

public final class X_2 {
    /** The paths of the data-store files in use. */
    public static final Set<String> d = new LinkedHashSet<>();
    /** The lock the set is changed under. */
    public static final Object e = new Object();

    private X_2() {
    }
}
