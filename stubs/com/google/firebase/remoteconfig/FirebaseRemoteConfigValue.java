// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), not served by Maven Central.
package com.google.firebase.remoteconfig;

import java.util.Locale;

/** One config value and where it came from (remote, in-app default or static default). */
public final class FirebaseRemoteConfigValue {
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING : value;
    }

    public long asLong() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    public double asDouble() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
        }
    }

    /** true for 1/true/t/yes/y/on, false for 0/false/f/no/n/off/empty (any case); anything else is an error. */
    public boolean asBoolean() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BOOLEAN;
        }
        String text = value.trim().toLowerCase(Locale.ROOT);
        switch (text) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            case "0": case "false": case "f": case "no": case "n": case "off": case "":
                return false;
            default:
                throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }
    }

    public int getSource() {
        return source;
    }
}
