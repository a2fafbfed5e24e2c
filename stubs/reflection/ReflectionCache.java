// Stand-in for androidx.sqlite's framework database internals (FrameworkSQLiteDatabase's cached reflective lookups, as
// the merged code names them reflection.ReflectionCache): the lazily looked-up hidden SQLiteDatabase.getThreadSession
// method (null when it cannot be reached), which ReflectionLookupAction's default kind reads.
package reflection;

import android.database.sqlite.SQLiteDatabase;
import java.lang.reflect.Method;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReflectionCache {
    public static final Lazy<Method> threadSessionMethod = LazyKt.lazy(() -> {
        try {
            Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    });

    private ReflectionCache() {
    }
}
