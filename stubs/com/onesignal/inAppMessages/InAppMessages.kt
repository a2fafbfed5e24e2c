// Stand-in for the OneSignal SDK (com.onesignal.inAppMessages), not served by Maven Central.
package com.onesignal.inAppMessages

/** In-app messages of the app. */
interface IInAppMessagesManager {
    fun addClickListener(listener: IInAppMessageClickListener)
}

/** Hears taps in in-app messages. */
interface IInAppMessageClickListener {
    fun onClick(event: IInAppMessageClickEvent)
}

/** One tap in an in-app message. */
interface IInAppMessageClickEvent {
    val result: IInAppMessageClickResult
}

/** What the tapped element does. */
interface IInAppMessageClickResult {
    val actionId: String?
    val url: String?
}
