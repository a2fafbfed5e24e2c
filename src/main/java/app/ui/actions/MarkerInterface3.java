/*
 * Empty interface with no methods; it only adds a type.
 */
package app.ui.actions;

public interface MarkerInterface3 {}
