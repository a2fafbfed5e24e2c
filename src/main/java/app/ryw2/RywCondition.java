/*
 * Contract for a condition with a string id that reads or checks RywData in a map keyed first by
 * string, then by ConditionKey.
 */
package app.ryw2;

import java.util.Map;

import app.ryw.RywData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RywCondition {
    @NotNull
    String getId();

    @Nullable
    RywData getRywData(@NotNull Map<String, ? extends Map<ConditionKey, RywData>> map);

    boolean isMet(@NotNull Map<String, ? extends Map<ConditionKey, RywData>> map);
}
