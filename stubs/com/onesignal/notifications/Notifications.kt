// Stand-in for the OneSignal SDK (com.onesignal.notifications), not served by Maven Central.
package com.onesignal.notifications

import org.json.JSONObject

/** Push notifications of the app. */
interface INotificationsManager {
    fun addClickListener(listener: INotificationClickListener)
}

/** Hears taps on push notifications. */
interface INotificationClickListener {
    fun onClick(event: INotificationClickEvent)
}

/** One tap on a notification. */
interface INotificationClickEvent {
    val notification: INotification
}

/** A received notification. */
interface INotification {
    val additionalData: JSONObject?
}
