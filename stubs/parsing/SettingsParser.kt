// Stand-in for Firebase Crashlytics' SettingsJsonParser (not served) as the merged code names it.
package parsing

import org.json.JSONObject

/** Parsed settings with their expiry. */
class ParsedSettings(@JvmField val json: JSONObject, @JvmField val expiresAt: Long)

/** SettingsJsonParser. */
class SettingsParser {
    fun parse(json: JSONObject): ParsedSettings = ParsedSettings(json, json.optLong("expires_at", 0L))
}
