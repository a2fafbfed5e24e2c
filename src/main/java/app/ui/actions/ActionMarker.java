/*
 * Declares an interface with no members, so implementers need to provide no methods.
 */
package app.ui.actions;

public interface ActionMarker {
}
