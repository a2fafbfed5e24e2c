/*
 * Builds the rating dialog around a RatingBar and calls back only when OK is pressed, and opens a
 * mail app with the Android ID placed in the message body.
 */
package utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.RatingBar

/** The settings screen's rate-us dialog (reports the stars given) and feedback e-mail (with the device id). */
object AppUtils {
    fun showRatingDialog(activity: Activity, onRated: (Int) -> Unit) {
        val stars = RatingBar(activity).apply { numStars = 5; stepSize = 1f }
        // rating is a float, but with stepSize 1 it holds whole values, so toInt turns 4.0 into 4.
        // Cancel reports nothing.
        AlertDialog.Builder(activity).setView(stars)
            .setPositiveButton(android.R.string.ok) { _, _ -> onRated(stars.rating.toInt()) }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    fun sendFeedbackWithDeviceId(activity: Activity, email: String) {
        val deviceId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        // SENDTO with a bare mailto: URI offers only e-mail apps, and the recipient goes in
        // EXTRA_EMAIL.
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, "Feedback")
            .putExtra(Intent.EXTRA_TEXT, "Device ID: $deviceId\n"))
    }
}
