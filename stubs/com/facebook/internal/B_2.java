// Stand-in for a Facebook gaming-services enum (the gaming dialog actions, R8 name B_2; facebook-gamingservices is not
// on the class path) as the merged class app.wrap.ObjectWrapper reads it: the actions served from fb.gg.
package com.facebook.internal;

public enum B_2 {
    CONTEXT_CHOOSE("context_choose"),
    JOIN_TOURNAMENT("join_tournament");

    public final String rawValue;

    B_2(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
