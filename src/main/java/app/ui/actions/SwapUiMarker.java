/*
 * Declares no methods, so implementing it adds only a type tag.
 */
package app.ui.actions;

public interface SwapUiMarker {}
