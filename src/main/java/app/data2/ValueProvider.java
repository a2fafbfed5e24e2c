package app.data2;

public interface ValueProvider {
    /**
     * Untyped result, so callers must cast to the type they expect.
     */
    Object provide();
}
