/*
 * Suspending bridge that forwards an HMS notification-open intent to the handler held in
 * handlerRef, read when the call runs.
 */
package app.notification

import android.content.Intent
import app.push.SystemUncaughtExceptionHandler
import com.onesignal.NotificationOpenedActivityHMS
import kotlin.jvm.internal.Ref

suspend fun handleHmsOpenIntent(
    handlerRef: Ref.ObjectRef<SystemUncaughtExceptionHandler>,
    hmsActivity: NotificationOpenedActivityHMS,
    intent: Intent,
) {
    handlerRef.element.handleHMSNotificationOpenIntent(hmsActivity, intent)
}
