/*
 * Empty interface with no members; implementing it adds no behaviour to a class.
 */
package app.ui.actions;

public abstract interface MarkerInterface2 {
}
