// Stand-in for kotlinx.coroutines-android's internal HandlerContext (the Handler-backed main dispatcher), as the merged
// code names it (DaoAction kind 15 reads its handler): the served library keeps it internal. Nothing in the app builds it.
package app.handlers

import android.os.Handler
import android.os.Looper

/** HandlerContext. */
class CoroutineContext2(@JvmField val handler: Handler = Handler(Looper.getMainLooper()))
