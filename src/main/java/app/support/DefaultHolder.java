/*
 * Builds one instance while the class initializes and stores it in BaseHolder.defaultInstance
 * while holding the BaseHolder class lock.
 */
package app.support;

public final class DefaultHolder extends BaseHolder {
    public static final int defaultValue;
    public final ReadyGate counter = new ReadyGate(1);

    static {
        defaultValue = 0;
        DefaultHolder defaultHolder = new DefaultHolder();
        synchronized (BaseHolder.class) {
            BaseHolder.defaultInstance = defaultHolder;
        }
    }
}
