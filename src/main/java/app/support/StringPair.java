/*
 * Holds two strings fixed at construction, typed as a BaseKey and a p7_2.
 */
package app.support;

import com.tapjoy.internal.p7_2;

public final class StringPair extends BaseKey implements p7_2 {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        super();
        this.first = first;
        this.second = second;
    }
}
