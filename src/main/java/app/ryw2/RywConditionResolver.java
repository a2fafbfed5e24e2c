/*
 * Suspend-style contract for resolving RYW conditions. Each method takes a Continuation and
 * returns Object, so an implementation may return its result directly or a suspension marker. Data
 * is stored per id and ConditionKey through setRywData.
 */
package app.ryw2;

import continuation.Continuation;

import app.ryw.RywData;

import kotlin.Unit;

import concurrency.RywResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RywConditionResolver {
    @Nullable
    Object getRywDataFromAwaitableCondition(@NotNull RywCondition rywCondition, @NotNull Continuation<? super RywResult> continuation);

    @Nullable
    Object resolveConditionsWithID(@NotNull String id, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object setRywData(@NotNull String id, @NotNull ConditionKey conditionKey, @NotNull RywData rywData, @NotNull Continuation<? super Unit> continuation);
}
