/*
 * Declares one callback, onComplete, which takes no arguments and returns nothing.
 */
package app.ui.actions;

public interface ActionCallback {
    void onComplete();
}
