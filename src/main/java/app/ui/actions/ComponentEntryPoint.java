/*
 * An empty interface declaring no methods, constants or nested types.
 */
package app.ui.actions;

public interface ComponentEntryPoint {
}
