/*
 * Declares one asynchronous push registration call whose PushResult is delivered to the given
 * continuation.
 */
package push;

import Tb.d_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushRegistrar {
    @Nullable
    Object registerForPush(@NotNull d_2<? super PushResult> continuation);

}
