/*
 * Builds a short-lived encrypted token from three remote config strings, and separately prunes a
 * preferences store down to today's entries. The token uses the current UTC time minus 5 seconds
 * and the time five minutes ahead, in epoch seconds. One digit of each time is spliced into the
 * seed at a position set by the weekday, and the joined string is AES/CBC encrypted. The callback
 * receives "token <ciphertext>:<iv>" in Base64, or null when provided is false.
 */
package app.auth

import android.util.Base64
import androidx.datastore.preferences.core.MutablePreferences as PermissionStore
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import policy.PermissionPolicy
import java.util.Calendar
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The result reaches the caller only through the callback, which runs before this returns. A short
 * seed and cipher errors are thrown, not passed to the callback.
 */
fun TokenSigner(provided: Boolean, callback: (String?) -> Unit) {
  if (provided) {
    val seedB = FirebaseRemoteConfig.getInstance().getString("key1")
    val ivB64 = FirebaseRemoteConfig.getInstance().getString("key2")
    val keyStr = FirebaseRemoteConfig.getInstance().getString("key3")
    val timeZone = TimeZone.getTimeZone("UTC")
    val calendarStart = Calendar.getInstance(timeZone)
    val startTime = calendarStart.timeInMillis / 1000
    val finalStart = startTime - 5
    val calPlus = Calendar.getInstance(timeZone)
    calPlus.add(Calendar.MINUTE, 5)
    val endTime = calPlus.timeInMillis / 1000
    // Day of week with Monday as 1 and Sunday as 7
    val dayIndex = if (calendarStart.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
      7 else calendarStart.get(Calendar.DAY_OF_WEEK) - 1
    // dayIndex is 1 to 7, and a seed exactly dayIndex long passes, leaving an empty tail in the
    // splice.
    if (seedB.length < dayIndex) {
      throw IllegalArgumentException("Token is too short for the current day index.")
    }
    // For example, if finalStart is 1700000000 and endTime is 1700000305 on a Monday, dayIndex 1
    // picks startChar '7' and endChar '5', the last digit.
    val startChar = finalStart.toString()[dayIndex]
    val endChar = endTime.toString()[endTime.toString().length - dayIndex]
    // Both marker characters are inserted into the token at the day index
    val candidate = seedB.substring(0, dayIndex) + startChar + endChar + seedB.substring(dayIndex)
    // The layout is start seconds, spliced seed, both markers again, then end seconds.
    val dataStr = finalStart.toString() + candidate + startChar + endChar + endTime.toString()
    // The AES key is padded with '0' or cut to 16 characters
    val keyStrFinal = if (keyStr.length < 16) keyStr.padEnd(16, '0')
      else if (keyStr.length > 16) keyStr.substring(0, 16) else keyStr
    val keyBytes = keyStrFinal.toByteArray(Charsets.UTF_8)
    val keySpec = SecretKeySpec(keyBytes, "AES")
    // The key2 string's UTF-8 bytes are used as the IV directly, without Base64 decoding, and CBC
    // needs 16 bytes here for init to succeed.
    val ivBytes = ivB64.toByteArray(Charsets.UTF_8)
    val iv = IvParameterSpec(ivBytes)
    val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
    cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv)
    val plainBytes = dataStr.toByteArray(Charsets.UTF_8)
    val encrypted = cipher.doFinal(plainBytes)
    val b64Enc = Base64.encodeToString(encrypted, Base64.NO_WRAP)
    val b64Iv = Base64.encodeToString(ivBytes, Base64.NO_WRAP)
    callback("token $b64Enc:$b64Iv")
  } else {
    callback(null)
  }
}

fun pruneToToday(store: PermissionStore, policy: PermissionPolicy): Any? {
  var count = 0L
  for (entry in store.asMap().entries) {
    val value = entry.value
    if (value is Set<*>) {
      val key = entry.key
      val today = policy.dayKey(System.currentTimeMillis())
      // Entries holding today's value are reduced to it, all others are removed
      if (value.contains(today)) {
        // A set such as {today, other} becomes {today}, and it counts as one kept entry.
        store[key as Preferences.Key<Any>] = java.util.Set.of(today)
        count += 1L
        continue
      }
      store.remove(key as Preferences.Key<Any>)
    }
  }
  val countKey = PermissionPolicy.countKey
  // With no kept entries, the count key is removed rather than stored as 0.
  if (count == 0L) {
    store.remove(countKey)
  } else {
    store.set(countKey, count)
  }
  return null
}
