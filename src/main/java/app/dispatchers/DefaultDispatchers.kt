package app.dispatchers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main-thread dispatcher under the names the merged classes read it (kotlinx's `MainDispatcherLoader.dispatcher`). */
object DefaultDispatchers {
    @JvmStatic
    val dispatcher: MainCoroutineDispatcher get() = Dispatchers.Main

    @JvmStatic
    val main: MainCoroutineDispatcher get() = Dispatchers.Main
}
