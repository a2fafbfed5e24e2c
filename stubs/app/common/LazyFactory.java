// Stand-in for a Kotlin (LazyKt.lazy) internal under the name the merged code gives it (app.common.LazyFactory; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package app.common;

public final class LazyFactory {
    /** A value computed by the initializer on first read (synchronized). */
    @SuppressWarnings("unchecked")
    public static LazyHolder create(kotlin.jvm.functions.Function0<?> initializer) {
        return new LazyHolder(kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0<Object>) initializer));
    }
}
