package app.data2;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public interface ValueProvider extends GeneratedComponentManager<Object>, ComponentSupplier {
    /**
     * Untyped result, so callers must cast to the type they expect.
     */
    Object provide();

    /** Hilt's name for provide(): the component of this application, activity or fragment. */
    @Override
    default Object generatedComponent() {
        return provide();
    }

    /** The component supplier's name for provide(). */
    @Override
    default Object get() {
        return provide();
    }
}
