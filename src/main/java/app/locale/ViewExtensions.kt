/*
 * Top-level aliases forward to UiHelpers and AppPreferences with no logic of their own. Several
 * names share one target: show, visible and showUp all call UiHelpers.show, and hide and gone call
 * UiHelpers.hide.
 */
package app.locale

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

// Top-level forms of the UiHelpers functions, for callers that import them by name.

fun View.show() = UiHelpers.show(this)
fun View.hide() = UiHelpers.hide(this)
fun View.visible() = UiHelpers.show(this)
fun View.showUp() = UiHelpers.show(this)
fun View.gone() = UiHelpers.hide(this)
fun invokeSafely(callback: () -> Any?) = UiHelpers.invokeSafely(callback)
fun invokeSafely2(callback: () -> Any?) = UiHelpers.invokeSafely(callback)
fun tryRun(callback: () -> Any?) = UiHelpers.invokeSafely(callback)
fun safeCall(callback: () -> Any?) = UiHelpers.invokeSafely(callback)
fun runSafely(callback: () -> Any?) = UiHelpers.invokeSafely(callback)
fun getFragmentHostOrNull(fragment: Fragment) = UiHelpers.getFragmentHostOrNull(fragment)
/**
 * This extension and the function above both compile to a static method taking one Fragment, so
 * without a distinct JVM name their signatures would clash.
 */
@JvmName("fragmentHostOrNull")
fun Fragment.getFragmentHostOrNull() = UiHelpers.getFragmentHostOrNull(this)
fun Fragment.viewLifecycleOwnerOrNull() = UiHelpers.getFragmentHostOrNull(this)
fun Context.getRating() = AppPreferences.getRating(this)
