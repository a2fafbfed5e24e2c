package app.ui2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.locale.AppPreferences
import com.gardevex.funswap.R

// Base-fragment actions the screens call beside DialogHostFragment's own: app language, links, sharing, permission.

/** Applies [lang] (a language code) to the app's and the activity's resources; [callback] is the caller's follow-up holder. */
fun DialogHostFragment.setAppLocale(lang: String, callback: Any?) {
    AppPreferences.applyLanguage(requireContext().applicationContext, lang)
    activity?.let { AppPreferences.applyLanguage(it, lang) }
}

/** Opens [url] in the app that views it. */
fun DialogHostFragment.openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** Shares the app's store link through the share sheet titled [title]. */
fun DialogHostFragment.shareApp(activity: Activity, title: String) {
    val text = "I've been using " + getString(R.string.app_name) +
        " to swap faces. Check out app at: https://play.google.com/store/apps/details?id=" + activity.packageName
    activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), title))
}

/** Asks for the photo permission of this Android version (the code calls it requestBillingRefresh). */
fun DialogHostFragment.Companion.requestBillingRefresh(fragment: Fragment) =
    fragment.requestPermissions(arrayOf(
        if (android.os.Build.VERSION.SDK_INT >= 33) android.Manifest.permission.READ_MEDIA_IMAGES else android.Manifest.permission.READ_EXTERNAL_STORAGE
    ), 0)
