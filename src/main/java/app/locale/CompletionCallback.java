/*
 * Single-method callback with no arguments and no result.
 */
package app.locale;

public interface CompletionCallback {
    void onComplete();
}
