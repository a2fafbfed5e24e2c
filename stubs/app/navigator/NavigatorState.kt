// Stand-in for navigation-runtime's NavigatorState under the name the merged classes give it (app.navigator): the
// back-stack bookkeeping of a Navigator, which the served navigation 2.7.7 exposes only to navigators.
package app.navigator

import android.os.Bundle
import app.navigation.HomeAdHolder
import app.navigation.NavDestination

/** NavigatorState: creates back-stack entries. */
class NavigatorState {
    fun createEntry(destination: NavDestination, args: Bundle?): HomeAdHolder = HomeAdHolder(destination, args)
}
