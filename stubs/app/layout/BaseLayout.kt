// Stand-in for two library classes the merged code names app.layout.BaseLayout: navigation's
// NavGraph.Companion.findStartDestination (DaoAction kind 4) and media3's RangedUri, the segment address a DASH
// segment index returns (MultiTypeHandler). Neither is built by the app.
package app.layout

import app.navigation.NavDestination
import app.navigation.NavGraph

/** RangedUri / the holder of findStartDestination. */
open class BaseLayout {
    companion object {
        /** The start destination of a graph; a stand-in graph has no children, so the graph itself. */
        @JvmStatic
        fun findStartDestination(graph: NavGraph): NavDestination = graph
    }
}
