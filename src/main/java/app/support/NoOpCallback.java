/*
 * An EventSink whose every handler does nothing, for places that need a sink but no reaction to
 * events.
 */
package app.support;

import com.tapjoy.internal.c_2;

public final class NoOpCallback extends EventSink {
    public final void onEvent(String str) {
    }

    public final void onStarted(String str) {
    }

    public final void onEvent(String str, c_2 cVar) {
    }

    public final void onFinished(String str) {
    }

    public final void onDismissed(String str) {
    }

    public final void onEvent(String str, String str2, c_2 cVar) {
    }
}
