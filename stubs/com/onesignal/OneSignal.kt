// Stand-in for the OneSignal SDK (com.onesignal), not served by Maven Central: keeps the app id, the logged-in
// user and the click listeners in memory; no push is received, so no listener is ever called.
package com.onesignal

import android.content.Context
import com.onesignal.inAppMessages.IInAppMessageClickListener
import com.onesignal.inAppMessages.IInAppMessagesManager
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationsManager

/** Entry point of the push SDK. */
object OneSignal {
    /** The app id given to initWithContext, or null before. */
    @JvmStatic
    var appId: String? = null
        private set

    /** The external user id of the last login, or null. */
    @JvmStatic
    var externalId: String? = null
        private set

    @JvmStatic
    val Notifications: INotificationsManager = object : INotificationsManager {
        private val listeners = mutableListOf<INotificationClickListener>()

        override fun addClickListener(listener: INotificationClickListener) {
            synchronized(listeners) { listeners.add(listener) }
        }
    }

    @JvmStatic
    val InAppMessages: IInAppMessagesManager = object : IInAppMessagesManager {
        private val listeners = mutableListOf<IInAppMessageClickListener>()

        override fun addClickListener(listener: IInAppMessageClickListener) {
            synchronized(listeners) { listeners.add(listener) }
        }
    }

    @JvmStatic
    fun initWithContext(context: Context, appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun login(externalId: String) {
        this.externalId = externalId
    }
}
