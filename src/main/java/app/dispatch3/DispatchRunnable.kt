/*
 * Defers one of several calls so it can run later, for example on a handler or executor. The
 * constructor captures up to five untyped values and an integer kind, and run() casts those values
 * back to the types its chosen branch needs. The slots have no fixed meaning: which value sits in
 * which slot depends on the branch, so a caller must fill them in the order that branch casts
 * them, or run() throws ClassCastException. Kind 1 is the only branch with its own logic, a URL
 * fetch that reports back through a lock and condition.
 */
package app.dispatch3

import T4.a_2
import android.app.Activity
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.r_2
import com.applovin.impl.h2_2
import com.applovin.impl.t2_2
import com.applovin.impl.z0_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.h_2
import com.applovin.sdk.AppLovinAd
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.inmobi.media.i2_2
import com.inmobi.media.n2_2
import com.inmobi.media.o2_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

/**
 * Runnable holding up to five captured values; [kind] selects which call is made with them.
 */
class DispatchRunnable(
    val target: Any?,
    val argument: Any?,
    val handler: Any?,
    val request: Any?,
    val callback: Any?,
    val kind: Int
) : Runnable {

    /**
     * Puts handler in the third slot and request in the fourth and fixes kind at 5. The else
     * branch of run() reads them back from those same slots, so the differing parameter order
     * still lines up with its casts.
     */
    constructor(
        target: PersonalizeApiClient,
        argument: String,
        request: PersonalizeRequest,
        handler: Handler,
        callback: PersonalizeApiClient.OnCompleteListener
    ) : this(target, argument, handler, request, callback, 5)

    override fun run() {
        // Kinds 0 to 4 have their own branches, and 5 or any other value falls to the last branch.
        // An unknown kind is therefore cast as that call's arguments rather than being ignored.
        when (kind) {
            0 -> n2_2.a(
                target as n2_2,
                argument as i2_2,
                handler as Handler,
                request as o2_2,
                callback as WebView
            )
            // Fetches a body from the URL, parses it as JSON, stores the string under the given
            // key in the shared holder, then signals the condition. A waiting thread should hold
            // the same lock and read the holder after it wakes. If reading or parsing fails, the
            // holder keeps its prior value and only a debug log records the error.
            1 -> run {
                val condition = callback as Condition
                val url = target as URL
                val elementHolder = argument as Ref.ObjectRef<String?>
                val key = handler as String
                val lock: Lock = request as ReentrantLock
                val conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                try {
                    try {
                        val body = conn.inputStream.bufferedReader().readText()
                        conn.inputStream.close()
                        // optString stores a non-null string even when the key is absent, so a
                        // waiter cannot tell a missing key from a present one by checking for
                        // null.
                        elementHolder.element = JSONObject(body).optString(key)
                    } catch (error: Exception) {
                        Log.d(a_2::class.java.name, error.message ?: "Error getting public key")
                    }
                } finally {
                    // This runs in finally, so the waiter is woken whether the fetch succeeded or
                    // an exception was logged. Without the signal, the waiting thread would stay
                    // blocked on the condition.
                    conn.disconnect()
                    // wake the thread waiting for the key lookup
                    lock.withLock { condition.signal() }
                }
            }
            2 -> h2_2.b(
                target as h2_2,
                argument as r_2,
                handler as AppLovinAd,
                request as ViewGroup,
                callback as Activity
            )
            3 -> MediationServiceImpl.d(
                target as MediationServiceImpl,
                argument as t2_2,
                handler as h_2,
                request as Activity,
                callback as com.applovin.impl.mediation.ads.a_2.a_3
            )
            4 -> {
                z0_2.e(
                    target as z0_2,
                    argument as View,
                    handler as FrameLayout,
                    request as ViewTreeObserver,
                    callback as ViewCallback
                )
            }
            else -> PersonalizeApiClient.b(
                target as PersonalizeApiClient,
                argument as String,
                request as PersonalizeRequest,
                handler as Handler,
                callback as PersonalizeApiClient.OnCompleteListener
            )
        }
    }
}
