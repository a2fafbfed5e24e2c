/*
 * Runs one of six jobs when called, chosen by kind, casting payload to the type that job needs.
 * The secondary constructors fix the kind for three payload types: FirebaseAnalytics gives 0, zzjd
 * gives 2, and a View gives 5, held through a WeakReference. Kinds 1, 3 and 4 are reached only
 * through the primary constructor. A payload that does not match its kind makes the cast in call
 * throw ClassCastException.
 */
package background

import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.zzco
import com.google.android.gms.internal.measurement.zzt
import com.google.android.gms.measurement.internal.zzbg
import com.google.android.gms.measurement.internal.zzht
import com.google.android.gms.measurement.internal.zzjd
import com.google.android.gms.measurement.internal.zzpg
import com.google.firebase.analytics.FirebaseAnalytics
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import u2.m_2
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class BackgroundJob(val payload: Any, val kind: Int) : Callable<Any?> {

    /**
     * Only the service is kept; the event and name arguments are not stored.
     */
    constructor(service: zzjd, event: zzbg, name: String) : this(service, 2)

    constructor(analytics: FirebaseAnalytics) : this(analytics, 0)

    // Keeps only a weak reference to the view that gets captured
    constructor(rootView: View) : this(WeakReference(rootView), 5)

    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val sdk = (payload as FirebaseAnalytics).a
                val receiver = zzco()
                sdk.c(o_2(sdk, receiver))
                return receiver.t0(120000)
            }
            1 -> {
                return zzt((payload as zzht).l)
            }
            2 -> {
                val service = payload as zzjd
                service.a.A()
                val component = service.a.h
                zzpg.S(component)
                component.C()
                // After the calls above this branch always throws, so kind 2 never returns a
                // value.
                throw IllegalStateException("Unexpected call on client side")
            }
            3 -> {
                val instance = payload as o3.c_2
                // Kind 3 runs while holding the payload's monitor, so it does not interleave with
                // other code locked on the same object, and it returns null whether or not
                // anything inside ran.
                synchronized(instance) {
                    if ((payload as o3.c_2).i != null) {
                        (payload as o3.c_2).g0()
                        if ((payload as o3.c_2).p()) {
                            (payload as o3.c_2).e0()
                            (payload as o3.c_2).k = 0
                        }
                    }
                    return null
                }
            }
            4 -> {
                val replyProxy = m_2()
                replyProxy.a = payload as JsReplyProxyBoundaryInterface
                return replyProxy
            }
            else -> {
                // Renders the view into a low-quality JPEG and returns it as Base64, or "" if it cannot be drawn
                val view = (payload as WeakReference<View>?)!!.get()
                var s: String? = ""
                // The size check matters because createBitmap throws on a zero width or height, as
                // with a view that has not been laid out yet.
                if (view != null && view.width != 0 && view.height != 0) {
                    // RGB_565 uses two bytes per pixel, so a 1080 by 1920 view needs about 4.1 MB
                    // (1080 × 1920 × 2 = 4,147,200 bytes) before JPEG compression shrinks it.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    view.draw(Canvas(bitmap))
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
                    s = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)
                }
                return s
            }
        }
    }
}
