// Stand-in for a ViewPager2 / dots-indicator internal (the toggle the merged page callback app.ui.actions.
// PageCallbackDispatcher clears when a scroll state changes, kind 3), as the merged code names it.
package controls

/** Something switched off when the pager's scroll state changes. */
interface ToggleHandler {
    fun setToggled(toggled: Boolean)
}
