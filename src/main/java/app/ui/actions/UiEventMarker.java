/*
 * Empty marker interface; implementing it adds only a type.
 */
package app.ui.actions;

public interface UiEventMarker {
}
