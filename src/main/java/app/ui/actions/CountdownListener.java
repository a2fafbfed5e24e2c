/*
 * Declares an empty interface that names no methods for implementers to provide.
 */
package app.ui.actions;

public interface CountdownListener {

}
