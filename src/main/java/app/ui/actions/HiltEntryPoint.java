package app.ui.actions;

/**
 * Empty marker interface whose implementers have no methods to supply.
 */
public interface HiltEntryPoint {
}
