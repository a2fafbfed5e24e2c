// Stand-in for a Kotlin (Lazy) internal under the name the merged code gives it (app.common.LazyHolder; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package app.common;

public final class LazyHolder {
    private final kotlin.Lazy<Object> lazy;

    LazyHolder(kotlin.Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    /** The value, computed on first read. */
    public Object getValue() {
        return lazy.getValue();
    }
}
