package app.obralia;

import org.jetbrains.annotations.NotNull;

import enumentries.EnumEntries;

import enumhelpers.EnumEntriesFactory;

public enum AnalyticsTarget {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;

    /**
     * Built once from values(), so getEntries always returns the same shared instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
