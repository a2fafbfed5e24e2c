/*
 * Keeps per-key rules, parsed from JSON, that decide which Bundle entries survive: a ruled key
 * stays only if its value equals one exact string ignoring case or contains a match for one
 * pattern, and keys without rules are left alone. Rules live in companion maps shared by all
 * callers. loadRules fills them only while enabled is false, and filterBundle does nothing until
 * enabled is true, so rules must be loaded before filtering is switched on. Failures go to
 * CrashReporter instead of being thrown.
 */
package app.params

import android.os.Bundle
import app.crash.CrashReporter
import com.facebook.internal.M_2
import java.util.Locale
import org.json.JSONArray

class ParameterFilter private constructor() {
    /**
     * Expects objects with a "key" string and a "value" array of entries holding
     * require_exact_match and potential_matches; a failure reading an entry's key ends the whole
     * load through the outer catch, keeping rules already stored.
     */
    fun loadRules(rules: JSONArray?) {
        if (CrashReporter.isCrashing(this) || rules == null) return

        try {
            // rules are only loaded while filtering is not enabled
            if (enabled) return

            for (i in 0 until rules.length()) {
                val rule = rules.getJSONObject(i)
                val key = rule.getString("key")
                if (key.isNullOrEmpty()) continue

                try {
                    val valuesJson = rule.getJSONArray("value")
                    for (v in 0 until valuesJson.length()) {
                        val requireExactMatch = valuesJson.getJSONObject(v)
                            .getBoolean("require_exact_match")
                        val potentialMatches = valuesJson.getJSONObject(v)
                            .getJSONArray("potential_matches")

                        var possibleMatches: HashSet<String>? = null
                        if (!CrashReporter.isCrashing(this)) {
                            try {
                                possibleMatches = M_2.f(potentialMatches) ?: HashSet()
                            } catch (e: Exception) {
                                possibleMatches = HashSet()
                            } catch (e: Throwable) {
                                CrashReporter.handleThrowable(this, e)
                            }
                        }

                        // a missing match set fails on merge and drops the key below
                        if (requireExactMatch) {
                            // Entries for one key merge: two exact entries with [a] and [b] for
                            // key email leave exactRules[email] = {a, b}, and non-exact entries
                            // build regexRules the same way.
                            val existing = exactRules[key]
                            existing?.addAll(possibleMatches!!)
                            exactRules[key] = existing ?: possibleMatches
                        } else {
                            val existing = regexRules[key]
                            existing?.addAll(possibleMatches!!)
                            regexRules[key] = existing ?: possibleMatches
                        }
                    }
                } catch (_: Exception) {
                    // A parse failure drops this key from both maps, including sets merged from
                    // earlier rules with the same key.
                    exactRules.remove(key)
                    regexRules.remove(key)
                }
            }
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(this, e)
        }
    }

    companion object {
        @JvmField
        val instance = ParameterFilter()
        @JvmField
        val regexRules = HashMap<String, HashSet<String>?>()
        @JvmField
        val exactRules = HashMap<String, HashSet<String>?>()
        @JvmField
        var enabled = false

        @JvmStatic
        fun filterBundle(bundle: Bundle?) {
            if (CrashReporter.isCrashing(ParameterFilter::class.java)) return
            try {
                if (!enabled || bundle == null) return
                val keySet = ArrayList<String>()
                for (k in bundle.keySet()) {
                    // The template turns every value into text, so numbers are compared by their
                    // string form.
                    val value = "${bundle[k]}"
                    val hasExactRule = exactRules[k] != null
                    val hasRegexRule = regexRules[k] != null
                    // Keys with no set, or a null set, in both maps are kept unchecked.
                    if (hasExactRule || hasRegexRule) {
                        var isRegexMatch = false
                        val rrs = regexRules[k]
                        if (!CrashReporter.isCrashing(instance) && rrs != null) {
                            try {
                                if (!rrs.isEmpty()) {
                                    for (r in rrs) {
                                        // Patterns are compiled per value and need match only part
                                        // of it; an invalid pattern is reported and ends the regex
                                        // check for this key.
                                        val regex = Regex(r)
                                        if (regex.containsMatchIn(value)) {
                                            isRegexMatch = true
                                            break
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashReporter.handleThrowable(instance, e)
                            }
                        }

                        var isExactMatch = false
                        val ers = exactRules[k]
                        if (!CrashReporter.isCrashing(instance) && ers != null) {
                            try {
                                if (!ers.isEmpty()) {
                                    for (s in ers) {
                                        // Lowercasing with Locale.ROOT makes ABC equal abc
                                        // whatever the device locale.
                                        if (s.lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT)) {
                                            isExactMatch = true
                                            break
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashReporter.handleThrowable(instance, e)
                            }
                        }

                        // Example: regexRules[phone] = {^[0-9]+$} keeps phone=555 and removes
                        // phone=abc; a ruled key whose sets are empty never matches and is
                        // removed.
                        if (!isRegexMatch && !isExactMatch) {
                            keySet.add(k)
                        }
                    }
                }
                // Removal waits until iteration ends so the bundle is not changed while its key
                // set is walked; a failure earlier leaves the bundle as it was.
                for (k in keySet) bundle.remove(k)
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(ParameterFilter::class.java, e)
            }
        }
    }
}
