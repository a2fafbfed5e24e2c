/*
 * Persists the app's settings and usage counters in one SharedPreferences file named "MyPrefs",
 * with getPrefs caching that instance on first use and every other method going through it. Most
 * writers launch a fresh coroutine on Dispatchers.IO with appScope attached and return at once,
 * while readers and the face-swap limit check run on the caller's thread. The daily swap limit
 * uses three keys together: checkFaceSwapLimit resets both counters when "last_face_swap_date" is
 * older than today's midnight, and the increment methods raise the counter it reads. The alias
 * members at the end forward to these methods unchanged.
 */
package app.locale

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.broasdcastreceiver.CreationReNew
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppPreferences {
    private var prefs: SharedPreferences? = null
    /**
     * Its handler ignores both arguments, so an exception thrown in any coroutine launched with it
     * is dropped instead of crashing the app.
     */
    @JvmField val appScope = CoroutineExceptionHandler { _, _ -> }
    @JvmStatic fun getPrefs(context: Context): SharedPreferences {
        // Only the first call's context is used, and only through its application context; later
        // calls return the cached instance whatever context they pass.
        if (prefs == null) {
            prefs = context.applicationContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        }
        return prefs!!
    }

    fun incrementCameraImageCount(context: FragmentActivity) {
        // Reads the current count and writes it plus one with edit, which applies asynchronously
        // by default; a missing key counts as 0, so the first call stores 1.
        CoroutineScope(Dispatchers.IO + appScope).launch {
            val prefs = getPrefs(context)
            val currentCount = prefs.getInt("camera_images", 0)
            prefs.edit {
                putInt(
                    "camera_images",
                    currentCount + 1
                )
            }
        }
    }

    fun getLanguage(context: Context): String? {
        // Returns "en" when no language has been saved yet.
        return getPrefs(context).getString("language", "en")
    }

    fun saveLanguage(context: Context, lang: String?) {
        // Writes the code under "language" off the main thread, so a getLanguage call made right
        // after may still see the old value until the coroutine runs.
        CoroutineScope(Dispatchers.IO + appScope).launch { context.saveStartTime(lang) }

    }


    private suspend fun Context.saveStartTime(lang: String?) {
        getPrefs(this).edit { putString("language", lang) }

    }

    fun getImageSaveCount(context: Context): Int {
        return getPrefs(context).getInt("image_save_count", 0)
    }

    @JvmStatic
    fun getSessionElapsedMillis(context: Context): Long {
        val startTime = getPrefs(context).getLong("startTime", 0)
        // Returns 0 when startTime is 0, which means it was never set.
        return if (startTime == 0L) 0 else System.currentTimeMillis() - startTime
    }

    @JvmStatic fun isSessionActive(context: Context): Boolean {
         val timestamp = getPrefs(context).getLong("startTime", 0)
        // The limit 0.5 * 60 * 60 * 1000 is 1,800,000 ms, or 30 minutes; a start 10 minutes ago
        // gives 600,000, which is below it, so the result is true, and a start never set (0) is
        // always false.
        return timestamp != 0L && System.currentTimeMillis() - timestamp < (0.5 * 60 * 60 * 1000)
    }

    fun saveAlarmEnableDisable(context: Context, enableDisable: Boolean) {
        CoroutineScope(Dispatchers.IO + appScope).launch(
            block = SaveDayCountAnalyticsSent(context, enableDisable, null) as suspend CoroutineScope.() -> Unit
        )
    }

    fun refreshSettings(context: FragmentActivity) {
        CoroutineScope(Dispatchers.IO + appScope).launch {
            context.InterceptorChain()
        }
    }

    private suspend fun Context.InterceptorChain() {
        val prefs = getPrefs(this)
        // Same read-then-write pattern as the camera counter, but on "image_save_count", which
        // getImageSaveCount and getUserType read back.
        val currentCount = prefs.getInt("image_save_count", 0)
        prefs.edit { putInt("image_save_count", currentCount + 1) }
    }

    /**
     * Sari preferences clear karne ke liye
     */
    fun clearPreferences(context: Context) {
        CoroutineScope(Dispatchers.IO + appScope).launch { context.HomeAdHolder() }
    }

    private suspend fun Context.HomeAdHolder(
    ) {
        // Removes every key in the file, including language, rating and both swap counters along
        // with their date.
        getPrefs(this).edit { clear() }
    }

    fun getRating(context: Context): String? {
        // The default is the literal string "Null", not a null reference, so callers compare
        // against that text.
        return getPrefs(context).getString("rating", "Null")
    }

    fun resetAppState(context: Context) {
        CoroutineScope(Dispatchers.IO + appScope).launch(block = SaveStartTime(context, null) as suspend CoroutineScope.() -> Unit)
    }


    /**
     * Rating save karne ke liye
     */
    fun saveRating(context: Context, isRated: String) {
        CoroutineScope(Dispatchers.IO + appScope).launch { context.StatementCallback(isRated) }

    }

    private suspend fun Context.StatementCallback(isRated: String) {
        getPrefs(this).edit { putString("rating", isRated) }
    }

    /**
     * Face swap limit check karne ke liye
     */
    @JvmStatic
    fun checkFaceSwapLimit(
        context: Context,
        dailyLimit: Int,
        isCustomTemplate: Boolean
    ): Pair<Boolean, Int> {
        val lastFaceSwapDate = getPrefs(context).getLong("last_face_swap_date", 0)
        // Midnight at the start of today in the device's time zone, in epoch milliseconds.
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        // A stored date of 0, whether never set or written by clearSwapCounters, is always older
        // than today, so the first check of every day resets the counters.
        if (today > lastFaceSwapDate) {
            // Naya din shuru ho gaya hai, reset count
            // Written before the count is read below, so the first check of a day sees 0.
            context.clearSwapCounters()
            // Must run after clearSwapCounters, because that call also writes 0 to the date; in
            // the reverse order the date would stay 0 and every later check would reset the
            // counters again.
            today.started(context)
        }

        val currentCount = if (isCustomTemplate) {
            getPrefs(context).getInt("custom_face_swap_count", 0)
        } else {
            getPrefs(context).getInt("face_swap_count", 0)
        }
        // With dailyLimit 3, counts 0, 1 and 2 allow a swap and 3 does not; a dailyLimit of 0 or
        // less never allows one.
        val canSwap = currentCount < dailyLimit
        if (!canSwap) {
            // Agar swap allowed nahi hai, toh reminder alarm set karo
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, CreationReNew::class.java)
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The same request code and intent on every call make getBroadcast return a
                // matching PendingIntent, so setting the alarm again replaces the earlier one
                // instead of adding a second.
                PendingIntent.getBroadcast(
                    context.applicationContext,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context.applicationContext,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }
            // The first trigger is the current time, moved one day forward if it is already behind
            // the clock.
            val alarmCalendar = Calendar.getInstance()
            if (alarmCalendar.timeInMillis < System.currentTimeMillis()) {
                alarmCalendar.add(Calendar.DAY_OF_YEAR, 1)
            }
            Log.i(
                "setAlarmForCreationReNewNotification", "called"
            )
            // RTC_WAKEUP fires at wall-clock time even while the device sleeps, then repeats about
            // every INTERVAL_DAY.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP, alarmCalendar.timeInMillis,
                AlarmManager.INTERVAL_DAY, pendingIntent
            )
        }

        // The count is returned as read, before any increment, so a caller that swaps must still
        // call incrementFaceSwapCount.
        return Pair(canSwap, currentCount)
    }

    private fun Long.started(context: Context) {
        // Writes the receiver, today's midnight, as the date of the current counting day.
        getPrefs(context).edit { putLong("last_face_swap_date", this@started) }
    }

    /**
     * Face swap count increment karne ke liye
     */
    @JvmStatic
    fun incrementFaceSwapCount(context: Context, isCustomTemplate: Boolean) {
        // Runs synchronously on the caller's thread, unlike saveFaceSwapCount, and adds one to
        // whichever counter the template flag selects.
        val currentCount = if (isCustomTemplate) {
            getPrefs(context).getInt("custom_face_swap_count", 0)
        } else {
            getPrefs(context).getInt("face_swap_count", 0)
        }
        context.RetryPolicy(isCustomTemplate, currentCount + 1)
    }

    /**
     * Face swap count save karne ke liye
     */
    fun saveFaceSwapCount(context: Context, count: Int, isCustomTemplate: Boolean) {
        CoroutineScope(Dispatchers.IO + appScope).launch {
            // Stores the given count as-is rather than adding to it.
            context.RetryPolicy(isCustomTemplate, count)
        }
    }

    private fun Context.RetryPolicy(isCustomTemplate: Boolean, count: Int) {
        // The custom-template flag chooses the key: "custom_face_swap_count" when true,
        // "face_swap_count" otherwise; the other counter is left untouched.
        getPrefs(this).edit {
            if (isCustomTemplate) {
                putInt("custom_face_swap_count", count)
            } else {
                putInt("face_swap_count", count)
            }
        }
    }

    /**
     * Reset face swap counters
     */
    fun resetSwapCounters(context: Context) {
        CoroutineScope(Dispatchers.IO + appScope).launch {
            context.clearSwapCounters()
        }
    }

    private fun Context.clearSwapCounters() {
        // All three go in one edit, so they are applied together; the zero date makes the next
        // checkFaceSwapLimit treat the day as new.
        getPrefs(this).edit {
            putInt("face_swap_count", 0)
            putInt("custom_face_swap_count", 0)
            putLong("last_face_swap_date", 0)
        }
    }

    fun getAppTheme(context: Context): String {
        // The elvis operator covers a stored null, so the result is "dark" both when the key is
        // missing and when it holds null.
        return getPrefs(context).getString("app_theme", "dark") ?: "dark"
    }

    /**
     * Save vibration enable/disable
     */
    @JvmStatic
    fun setVibrationEnabled(context: Context, enableDisable: Boolean) {
        CoroutineScope(Dispatchers.IO + appScope).launch(
            block = SaveWidgetEnabled(context, enableDisable, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Stores the session (open) count under "rating_status", the key the splash and start-up
     * code read it from.
     */
    fun saveSessionCount(context: Context, count: Int) {
        CoroutineScope(Dispatchers.IO + appScope).launch(
            block = SaveRatingStatus(context, count, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** Applies the chosen language code to the app's resources. */
    fun applyLanguage(context: Context, code: String?) {
        // A null code falls back to "en"; setDefault changes the process-wide default locale, not
        // just this context's.
        val locale = Locale(code ?: "en")
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // Only the resources of the given context are updated, so each activity that must show the
        // language needs its own call.
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /** The home-open count kept under "user_state_for_home"; screens branch on it as user type. */
    fun getScreenWidth(context: Context) = getPrefs(context).getInt("user_state_for_home", 0)

    /** Url of the aging preview video, kept for the session. */
    var previewUrl = ""

    // Other names callers use for the members above.
    @JvmField val appConfig: CoroutineExceptionHandler = appScope
    val exceptionHandler get() = appScope
    val errorHandler get() = appScope
    fun getPreferences(context: Context) = getPrefs(context)
    fun preferences(context: Context) = getPrefs(context)
    /**
     * Despite the name, each call launches a write that raises "camera_images" by one.
     */
    fun init(context: FragmentActivity) = incrementCameraImageCount(context)
    fun initialize(context: Context) = getPrefs(context)
    fun setAlarmEnabled(context: Context, enabled: Boolean) = saveAlarmEnableDisable(context, enabled)
    /** Keeps the chosen language's name, which the settings screen shows. */
    fun setAppLocale(context: Context, name: String?) = getPrefs(context).edit { putString("languageName", name) }
    /** The window look of the first-run screens: a white status bar. */
    fun applyWindowSettings(activity: FragmentActivity) { activity.window.statusBarColor = activity.getColor(R.color.white) }
    /**
     * Forwards straight to resetAppState.
     */
    fun updateSession(context: Context) = resetAppState(context)
    fun getUserState(context: Context) = getSessionElapsedMillis(context)
    fun getRatingStatus(context: Context) = getRating(context)
    fun incrementImageSaveCount(context: Context) = getImageSaveCount(context)
    fun trackActivity(context: FragmentActivity) = refreshSettings(context)
    /**
     * Like trackActivity, each call raises "image_save_count" by one.
     */
    fun recordSave(context: FragmentActivity) = refreshSettings(context)
    fun elapsedSinceLastAd(context: Context) = getSessionElapsedMillis(context)
    /** The result screen's save tier: how many results were saved before (0 first save, 1 second, then the rest). */
    fun getUserType(context: Context) = getImageSaveCount(context)
    /**
     * These three have the same side effects as checkFaceSwapLimit: they can reset the counters on
     * a new day and can set the reminder alarm.
     */
    fun getUsageCount(context: Context, dailyLimit: Int, isCustomTemplate: Boolean) =
        checkFaceSwapLimit(context, dailyLimit, isCustomTemplate)
    fun getSwapUsage(context: Context, dailyLimit: Int, isCustomTemplate: Boolean) =
        checkFaceSwapLimit(context, dailyLimit, isCustomTemplate)
    fun getSwapCount(context: Context, dailyLimit: Int, isCustomTemplate: Boolean) =
        checkFaceSwapLimit(context, dailyLimit, isCustomTemplate)

    /** Request code of the daily reminder alarm. */
    private const val requestCode = 1001
}
