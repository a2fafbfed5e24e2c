package app.language

import android.graphics.drawable.Drawable

/**
 * code is compared case-sensitively against the stored language preference.
 */
data class LanguagesModel(val name: String, val code: String, val drawable: Drawable) {
    /** The flag, under the name SwitchCallback 4 reads. */
    val flag get() = drawable
}
