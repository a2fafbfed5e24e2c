// Stand-ins for navigation-runtime internals (navigation 2.8/2.9) under the names the merged classes give them
// (DaoAction kinds 4/5, GifDecoder's graph search): the served navigation 2.7.7 keeps these members internal,
// protected or lacks them. Nothing in the app builds these objects; they let the merged branches compile.
package app.navigation

import android.os.Bundle
import app.billing.GifDecoder
import app.dialogs.DialogBinding
import app.navigator.NavigatorState

/** NavDestination: a node of the navigation graph. */
open class NavDestination {
    @JvmField var parent: NavGraph? = null
    val details = DestinationDetails()

    /** The given arguments with the destination's defaults added (addInDefaultArgs). */
    fun addDefaultArguments(args: Bundle?): Bundle? = args

    /** The match of a deep-link request against this destination; the stand-in declares no deep links. */
    open fun matchDeepLink(request: DialogBinding): NavDestinationMatch? = null
}

/** The id part of a destination. */
class DestinationDetails {
    @JvmField var id: Int = 0
}

/** NavGraph: a destination holding child destinations; [impl] searches them. */
open class NavGraph : NavDestination(), Iterable<NavDestination> {
    val impl = GifDecoder()
    override fun iterator(): Iterator<NavDestination> = emptyList<NavDestination>().iterator()
    fun matchDeepLinkExcluding(request: DialogBinding, excluded: NavDestination): NavDestinationMatch? = null
}

/** NavDestination.DeepLinkMatch: a destination matched by a deep link, ordered by quality. */
class NavDestinationMatch(@JvmField val destination: NavDestination) : Comparable<NavDestinationMatch> {
    override fun compareTo(other: NavDestinationMatch): Int = 0
}

/** NavOptions. */
class LoadOptions

/** NavOptions.Builder as NavOptionsBuilder's private field. */
class OptionsBuilder {
    @JvmField var enterAnim = -1
    @JvmField var exitAnim = -1
    @JvmField var popEnterAnim = -1
    @JvmField var popExitAnim = -1
}

/** NavOptionsBuilder with its private builder and pop-up fields. */
class ImageSizes {
    @JvmField val builder = OptionsBuilder()
    @JvmField var popUpToId = -1
    @JvmField var popUpToInclusive = false
}

/** AnimBuilder. */
class TopicStore {
    @JvmField var enter = -1
    @JvmField var exit = -1
}

/** PopUpToBuilder. */
class TemplateLoader {
    @JvmField var inclusive = false
}

/** Navigator with its protected state. */
open class TemplateRequest {
    private val navigatorState = NavigatorState()
    open fun navigate(destination: NavDestination, args: Bundle?, navOptions: LoadOptions?): NavDestination? = destination
    fun state(): NavigatorState = navigatorState
}

/** NavController as a captured lambda field sees it. */
class NavControllerHandle {
    private val graph = NavGraph()
    fun graph(): NavGraph = graph
    fun currentDestination(): NavDestination? = null
}

/** The captured owner of a navigate call: its controller. */
class ActionHolder(@JvmField val controller: NavControllerHandle)

/** The saved state of a back-stack entry. */
class EntryState(private val args: Bundle?) {
    fun arguments(): Bundle? = args
}

/** NavBackStackEntry. */
class HomeAdHolder(@JvmField val destination: NavDestination?, args: Bundle?) {
    @JvmField val state = EntryState(args)
}
