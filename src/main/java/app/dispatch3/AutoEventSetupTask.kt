/*
 * Picks one of two jobs by type. Type 0 hands the stored timestamp to Fc_2.a. Any other type,
 * unless CrashGuard has disabled C_2, sends a request on the "app" path that asks for the
 * auto_event_setup_enabled field for the current advertiser id. It copies the boolean reply and
 * the timestamp into C_2.g and passes that object to C_2.a.m, then clears C_2.c.
 */
package app.dispatch3

import common.GraphRequests
import crashguard.CrashGuard

import android.os.Bundle

import com.facebook.B_2
import com.facebook.C_2
import com.facebook.m_2
import com.facebook.internal.A_2
import com.facebook.internal.c_2
import com.facebook.internal.h_2
import com.facebook.internal.x_2
import com.facebook.t_2
import com.inmobi.media.Fc_2

import org.json.JSONObject

/**
 * Runs an InMobi timestamp task or fetches the auto-event setup flag, depending on [type].
 */
class AutoEventSetupTask(@JvmField val timestamp: Long, @JvmField val type: Int) : Runnable {

    override fun run() {
        val timestamp = this.timestamp
        when (type) {
            0 -> Fc_2.a(timestamp)
            else -> if (!CrashGuard.isDisabled(C_2::class.java)) {
                // Any Throwable from this chain goes to CrashGuard under C_2, and the C_2.c reset
                // below is then skipped.
                try {
                    if (C_2.f.a()) {
                        val settings: x_2? = A_2.k(m_2.b(), false)
                        // With null settings or a false g flag nothing is requested, but control
                        // still reaches the reset below.
                        if (settings != null && settings.g) {
                            val identifiers: c_2? = h_2.a(m_2.a())
                            // A null identifiers object and a null a() both give null, which skips
                            // the request.
                            val advertiserId: String? = if (identifiers != null && identifiers.a() != null) identifiers.a() else null
                            if (advertiserId != null) {
                                val bundle = Bundle()
                                bundle.putString("advertiser_id", advertiserId)
                                bundle.putString("fields", "auto_event_setup_enabled")
                                val request: t_2 = GraphRequests.newPathRequest(null, "app", null)
                                request.d = bundle
                                val json: JSONObject? = request.c().b
                                // A response whose b is null leaves C_2.g unchanged.
                                if (json != null) {
                                    val status: B_2 = C_2.g
                                    // A missing or non-boolean field stores false rather than
                                    // throwing.
                                    status.c = json.optBoolean("auto_event_setup_enabled", false)
                                    status.d = timestamp
                                    C_2.a.m(status)
                                }
                            }
                        }
                    }
                    // Runs after every non-throwing path, including those that sent no request.
                    C_2.c.set(false)
                } catch (e: Throwable) {
                    CrashGuard.handle(C_2::class.java, e)
                }
            }
        }
    }
}
