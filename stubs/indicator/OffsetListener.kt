// Stand-in for a dots-indicator internal (the listener the merged page callback app.ui.actions.
// PageCallbackDispatcher tells the scroll offset, kind 2), as the merged code names it.
package indicator

/** Hears the pager's scroll offset (offset first, then the page). */
interface OffsetListener {
    fun onOffsetChanged(offset: Float, position: Int)
}
