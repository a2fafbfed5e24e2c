/*
 * Routes several unrelated callbacks through one object whose single target is cast, in each
 * method, to the type that callback needs: a file descriptor, an int list, a suspend block, a
 * pending load record, a continuation, a rewarded controller or a wrapped context holder. An
 * instance only works for the method that matches its target, and any other method throws
 * ClassCastException. The secondary constructors pick the target, so the way an instance is built
 * decides which callback it serves.
 */
package ads.reward

import adloading.AdLoadListener
import adloading.AdRequest
import android.content.Context
import android.os.ParcelFileDescriptor
import app.remote.ContextHolder
import app.data.ObjectWrapper
import collectors.CheckedCollector
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import componentfactory.ComponentFactory
import components.ContextComponent
import continuations.AwaitingContinuation
import flows.ValueCollector
import flows.ValueFlow
import intlists.IntList
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.ArrayDeque
import kotlin.coroutines.coroutineContext
import loadedads.LoadedAd
import network.NetworkFailure
import org.chromium.net.c_2
import rewarded.RewardedAdController

/**
 * Backs several callback interfaces with a single [target]; each callback
 * interprets [target] as the type it works on.
 */
class RewardAdHandler(val target: Any) :
    AdLoadListener,
    c_2,
    ValueFlow,
    OnUserEarnedRewardListener,
    ComponentFactory,
    OnCompleteListener<Any?> {

    /**
     * Kind 6 gives an IntList built with 10 for addValue, and every other kind, negatives
     * included, gives an empty ArrayDeque.
     */
    constructor(kind: Int) : this(
        when (kind) {
            6 -> IntList(10)
            else -> ArrayDeque<Any?>()
        }
    )

    /**
     * The cast to Any only routes this to the primary constructor, and collect casts the block
     * back before invoking it.
     */
    constructor(block: suspend (CheckedCollector) -> Unit) : this(block as Any)

    @Throws(IOException::class)
    override fun a(): FileChannel {
        val descriptor = target as ParcelFileDescriptor
        // A statSize of -1 means the descriptor is not a regular file, such as a pipe or socket.
        if (descriptor.statSize == -1L) {
            // The descriptor is closed before throwing because the caller never gets a stream that
            // could close it.
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        // The auto-close stream closes the descriptor once the stream behind the returned channel
        // is closed.
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    fun addValue(value: Int, enabled: Boolean) {
        val list = target as IntList
        if (enabled) {
            list.add(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: ValueCollector) {
        val safeCollector = CheckedCollector(collector, coroutineContext)
        try {
            (target as suspend (CheckedCollector) -> Unit).invoke(safeCollector)
        } finally {
            // Because this sits in finally, the release runs even when the block throws or the
            // coroutine is cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    override fun onAdLoaded() {
        val pending = target as NetworkFailure
        (pending.cache as AdCache).loadedAds.put((pending.request as AdRequest).key, pending.loadedAd as LoadedAd)
    }

    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = target as AwaitingContinuation
        // Cancellation is checked only when no exception is set, and it returns before task.result
        // is read.
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(Result.success(task.result))
            return
        }
        continuation.resumeWith(Result.failure(exception))
    }

    /**
     * The RewardItem is ignored and only the controller's callback is signalled.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (target as RewardedAdController).rewardCallback.onUserEarnedReward()
    }

    override fun create(): ContextComponent {
        val context: Context = ((target as ObjectWrapper).value as ContextHolder).context
        return ContextComponent(context)
    }
}
