/*
 * Runs one of many small jobs chosen by `kind`, with `owner` and `argument` holding the values
 * captured when the object was built and `o` holding the value passed in at call time. Kinds 0–3
 * write to the database on the connection passed as `o`, 4–5 build navigation options and
 * navigate, 6 reports an exchange failure under the connection's lock, 7–14 drive fragment screens
 * by posting callbacks or launching coroutines, 15 cancels a scheduled task, 16 stores a
 * permission value, and any other kind releases a lock. Each branch casts `owner`, `argument` and
 * `o` to the types it needs, so a caller must pair each kind with matching values or the cast
 * throws ClassCastException.
 */
package app.avatar

import app.navigation.NavDestination
import app.navigation.NavGraph
import app.navigation.LoadOptions
import app.navigation.ImageSizes
import app.navigation.TemplateRequest
import app.navigation.TemplateLoader
import app.navigation.ActionHolder
import app.navigation.HomeAdHolder
import app.navigation.TopicStore

import app.ui.actions.ChooseTemplateAction
import app.ui.actions.TemplateLoadingCallback
import app.ui.actions.TemplateFileSelect
import app.ui.actions.SwapResultDelayedToast
import app.ui.actions.delayedToast
import app.ui.actions.PremiumDelayedToast
import app.ui.actions.TemplateFileSelectJob
import app.ui.actions.ShowFreeTrialToastCoroutine

import app.layout.BaseLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.gardevex.funswap.domain.models.TemplateItems
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthFragment
import com.gardevex.funswap.presentation.ui.fragments.LanguagesFragment
import com.gardevex.funswap.presentation.ui.fragments.Premium30Fragment
import com.gardevex.funswap.presentation.ui.fragments.Premium50Fragment
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment

import java.io.IOException

import app.adapters2.TemplateCategoryAdapter
import app.ui.callbacks.SwitchCallback
import app.json.SwitchTask
import app.locale.UiHelpers
import app.dispatch2.ChannelConfig

import kotlin.Pair

import app.coroutines.CoroutineBuilders
import app.handlers.CoroutineContext2
import app.permissions.PermissionPolicy
import app.preferences.PermissionStore
import app.preferences.PermissionKey
import app.dispatchers.DefaultDispatchers
import app.json.SequenceUtils
import app.billing.Exchange
import app.net.NetConnection
import app.sync.LockWaiter
import app.sync.SyncLock
import app.runnables.ScheduledTask
import androidx.sqlite.SQLiteConnection as SqlConnection

/**
 * The types of `owner` and `argument` depend wholly on `kind`; nothing is checked until invoke
 * casts them.
 */
class DaoAction(
    val kind: Int,
    val owner: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * Most branches return Unit; kind 5 returns the back-stack entry to use, or null when there is
     * nothing to navigate to.
     */
    override fun invoke(o: Any?): Any? {
        // Stays null unless kind 5 finds a navigation target.
        var entry: HomeAdHolder? = null
        when (kind) {
            // Kind 0: owner is a SwapDao and argument an AvatarTemplateEntity, written with its
            // kind-3 adapter as INSERT OR REPLACE into avatar_template_data.
            0 -> {
                val conn = o as SqlConnection
                (owner as SwapDao).avatarInsertAdapter.insert(conn, argument as AvatarTemplateEntity)
                return Unit
            }
            // Kind 1: owner is a SwapDao and argument a TemplateData, written with its kind-2
            // adapter as INSERT OR REPLACE into template_data.
            1 -> {
                val conn = o as SqlConnection
                (owner as SwapDao).templateInsertAdapter.insert(conn, argument as TemplateData)
                return Unit
            }
            // Kind 2: every user_uploads row whose sourceUrl equals the old URL gets the new URL
            // and uploadingProgress 0, e.g. rows with "a" become "b"; with no match nothing
            // changes.
            2 -> {
                val newUrl = owner as String
                val oldUrl = argument as String
                val conn = o as SqlConnection
                val statement =
                    conn.prepare("Update user_uploads set sourceUrl = ?,uploadingProgress=? where sourceUrl = ?")
                // The finally closes the statement even when binding or stepping throws; a single
                // step() runs the whole UPDATE.
                try {
                    statement.bindText(1, newUrl)
                    statement.bindLong(2, 0)
                    statement.bindText(3, oldUrl)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            // Kind 3: inserts the SwapRequest through the owner's insertAdapter on the given
            // connection.
            3 -> {
                val conn = o as SqlConnection
                (owner as AvatarDao).insertAdapter.insert(conn, argument as SwapRequest)
                return Unit
            }
            // Kind 4: fills the navigation options in `o`: enter and exit animations come from the
            // TopicStore after the ChannelConfig(11) builder has been applied to it.
            4 -> {
                val options = o as ImageSizes
                val animBuilder = ChannelConfig(11)
                val anim = TopicStore()
                // Both start at -1, and whatever value the builder leaves is copied into the
                // options.
                anim.enter = -1
                anim.exit = -1
                animBuilder(anim)
                val enter = anim.enter
                val builder = options.builder
                builder.enterAnim = enter
                builder.exitAnim = anim.exit
                // The pop animations are always set to -1, whatever the builder did.
                builder.popEnterAnim = -1
                builder.popExitAnim = -1
                val destination = owner as NavDestination
                // The pop-up logic runs only when the owner destination is a NavGraph; otherwise
                // no popUpTo is set.
                if (destination is NavGraph) {
                    // Walks the sequence produced from the destination by the ChannelConfig(14)
                    // generator, comparing each element with the current destination's parent.
                    val iterator = SequenceUtils.generate(ChannelConfig(14), destination).iterator()
                    val holder = argument as ActionHolder
                    // Pops up to the start destination only when no ancestor matches the current parent
                    while (true) {
                        if (!iterator.hasNext()) {
                            // When the loop ends with no match, the start destination of the
                            // controller's graph becomes the popUpTo target.
                            val startId = BaseLayout.findStartDestination(holder.controller.graph()).details.id
                            val popUpToBuilder = ChannelConfig(12)
                            options.popUpToId = startId
                            val popUpTo = TemplateLoader()
                            popUpToBuilder(popUpTo)
                            // The inclusive flag is copied from a TemplateLoader after the
                            // ChannelConfig(12) builder has been applied to it.
                            options.popUpToInclusive = popUpTo.inclusive
                            break
                        }
                        val ancestor = iterator.next()
                        val current = holder.controller.currentDestination()
                        // On a match the loop exits, leaving popUpToId and popUpToInclusive as
                        // they were.
                        if (ancestor == current?.parent) break
                    }
                }
                return Unit
            }
            // Kind 5: `o` is a back-stack entry and `owner` the navigator; an entry with no
            // destination yields null.
            5 -> {
                val backStackEntry = o as HomeAdHolder
                val destination = backStackEntry.destination
                if (destination != null) {
                    val state = backStackEntry.state
                    val bundle = state.arguments()
                    val navOptions = argument as LoadOptions
                    val navigator = owner as TemplateRequest
                    // A null target means no navigation happened, so null is returned.
                    val target = navigator.navigate(destination, bundle, navOptions)
                    if (target != null) {
                        // If the navigator kept the same destination, the existing entry is
                        // reused; otherwise a new entry is created for the target, with the
                        // target's default arguments added to the original arguments.
                        entry = if (target == destination) backStackEntry else navigator.state().createEntry(target, target.addDefaultArguments(state.arguments()))
                        return entry
                    }
                }
                return entry
            }
            // Kind 6: `o` must be an IOException, or the cast throws before the failure is
            // handled.
            6 -> {
                val connection = owner as NetConnection
                val exchange = argument as Exchange
                o as IOException
                // Locking on the connection serializes handleFailure with any other code that
                // synchronizes on the same object.
                synchronized(connection) {
                    exchange.handleFailure()
                    return Unit
                }
            }
            // Kind 7: `o` is the loaded template list and `owner` the ChooseTemplateFragment,
            // which is named atomicBoolean here.
            7 -> {
                val list = o as List<*>
                val atomicBoolean = owner as ChooseTemplateFragment
                // An empty list posts the loading callback only when the fragment is attached to a
                // MainActivity; a detached fragment or another activity type does nothing.
                if (list.isEmpty()) {
                    val conn: FragmentActivity? = atomicBoolean.activity
                    if (conn != null && conn is MainActivity) {
                        UiHelpers.post(TemplateLoadingCallback(atomicBoolean, conn, 0))
                        return Unit
                    }
                    return Unit
                }
                // For a non-empty list, the argument must be a MainActivity or the cast throws.
                val activity = argument as FragmentActivity
                activity as MainActivity
                // Without a network connection, the list is dropped and the screen is left
                // unchanged.
                if (MainActivity.isNetworkAvailable(activity)) {
                    // newItemsList is cleared before the SwitchTask that receives the new list is
                    // posted.
                    atomicBoolean.newItemsList.clear()
                    UiHelpers.post(SwitchTask(16, list, atomicBoolean))
                    val adapterHolder = atomicBoolean.adapter
                    val adapter = adapterHolder as TemplateCategoryAdapter
                    val arrayList = atomicBoolean.newItemsList
                    val categories = adapter.categories
                    // Clearing and then adding all items replaces the adapter's categories with
                    // the current contents of newItemsList, and notifyDataSetChanged redraws every
                    // row.
                    categories.clear()
                    categories.addAll(arrayList)
                    adapter.notifyDataSetChanged()
                    UiHelpers.post(ChooseTemplateAction(atomicBoolean, 0))
                }
                return Unit
            }
            // Kind 8: the coroutine runs in a new scope built from the default dispatcher, not in
            // the fragment's lifecycleScope that kinds 9, 11, 12 and 14 use.
            8 -> {
                val templateItem = owner as TemplateItems
                val fragment = argument as ChooseTemplateFragment
                val coroutineScope = CoroutineBuilders.scopeOf(DefaultDispatchers.dispatcher)
                CoroutineBuilders.launch(coroutineScope, null, null, TemplateFileSelect(templateItem, fragment, null), 3)
                return Unit
            }
            // Kinds 9, 11, 12 and 14 share one pattern: a delayed toast routine for the fragment
            // and activity is launched in the fragment's lifecycleScope.
            9 -> {
                val fragment = owner as FreeTrialMonthFragment
                val scope = fragment.lifecycleScope
                val activity = argument as FragmentActivity
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    { ShowFreeTrialToastCoroutine(fragment, activity).run() },
                    3
                )
                return Unit
            }
            // Kind 10: `o` is a Pair, handed together with the fragment and activity to a
            // SwitchCallback posted with variant 4.
            10 -> {
                val pair = o as Pair<*, *>
                val activity = argument as FragmentActivity
                val languagesFragment = owner as LanguagesFragment
                UiHelpers.post(SwitchCallback(languagesFragment, pair, activity, 4))
                return Unit
            }
            11 -> {
                val fragment = owner as Premium30Fragment
                val scope = fragment.lifecycleScope
                val activity = argument as FragmentActivity
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    { delayedToast(fragment, activity) },
                    3
                )
                return Unit
            }
            12 -> {
                val fragment = owner as Premium50Fragment
                val scope = fragment.lifecycleScope
                val activity = argument as FragmentActivity
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    { PremiumDelayedToast(fragment, activity)() },
                    3
                )
                return Unit
            }
            // Kind 13: the scope combines the default dispatcher with the fragment's own
            // coroutineScope context.
            13 -> {
                val fragment = owner as SeeMoreFragment
                val dispatcher = DefaultDispatchers.dispatcher
                val coroutineScope = CoroutineBuilders.scopeOf(dispatcher.plus(fragment.coroutineScope))
                val templateItem = argument as TemplateItems
                CoroutineBuilders.launch(
                    coroutineScope,
                    null,
                    null,
                    TemplateFileSelectJob(templateItem, fragment, null),
                    3
                )
                return Unit
            }
            14 -> {
                val fragment = owner as SwapResultFragment
                val scope = fragment.lifecycleScope
                val activity = argument as FragmentActivity
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    { SwapResultDelayedToast(fragment, activity).run() },
                    3
                )
                return Unit
            }
            // Kind 15: removes the pending ScheduledTask from the owner's handler.
            15 -> {
                (owner as CoroutineContext2).handler.removeCallbacks(argument as ScheduledTask)
                return Unit
            }
            // Kind 16: the value is written to the store under PermissionPolicy.key before the
            // policy's update receives the same store and value.
            16 -> {
                val preferences = o as PermissionStore
                val permissionPolicy = owner as PermissionPolicy
                val key: PermissionKey = PermissionPolicy.key
                val value = argument as String
                preferences.put(key, value)
                permissionPolicy.update(preferences, value)
                return entry
            }
            else -> {
                (argument as LockWaiter)
                (owner as SyncLock).release(null)
                // Reached by every kind not listed above, once the owner SyncLock has been
                // released with null.
                return Unit
            }
        }
    }
}
