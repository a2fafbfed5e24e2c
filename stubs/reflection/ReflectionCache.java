// Stand-in for androidx.sqlite's framework database internals (FrameworkSQLiteDatabase's cached reflective lookups, as
// the merged code names them reflection.ReflectionCache): the lazily looked-up hidden getThreadSession method, which
// ReflectionLookupAction kind 14 finds.
package reflection;

import app.ui.actions.ReflectionLookupAction;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReflectionCache {
    public static final Lazy threadSessionMethod = LazyKt.lazy(new ReflectionLookupAction(14));

    private ReflectionCache() {
    }
}
