package app.ui.actions;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import java.util.Map;
import kotlin.Pair;

/**
 * The activity component's view-model factory parts: the keys of the injected view models and the builder of
 * their component.
 */
public interface HiltEntryPoint {
    Pair<Map<Class<?>, Boolean>, ViewModelComponentBuilder> holder();
}
