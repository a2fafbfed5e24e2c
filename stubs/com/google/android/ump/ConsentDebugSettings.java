// Stand-in for Google User Messaging Platform (com.google.android.ump), not served by Maven Central.
package com.google.android.ump;

import android.content.Context;

/** Debug settings of a consent request (none are used by the stand-in). */
public final class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    /** Builds ConsentDebugSettings. */
    public static final class Builder {
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
