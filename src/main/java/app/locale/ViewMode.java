/*
 * Three display modes; getEntries returns a Kotlin EnumEntries list built once from values(), in
 * declaration order.
 */
package app.locale;

import org.jetbrains.annotations.NotNull;

public enum ViewMode {
    SINGLE,
    MULTI,
    VIDEO;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
