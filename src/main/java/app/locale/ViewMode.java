package app.locale;

import org.jetbrains.annotations.NotNull;

public enum ViewMode {
    SINGLE,
    MULTI,
    VIDEO;

    /**
     * Built once from values(), so declaration order fixes both ordinals and entry order.
     */
    private static final Wb.a_2 entries = x4.e_2.k(values());

    @NotNull
    public static Wb.a_2 getEntries() {
        return entries;
    }
}
