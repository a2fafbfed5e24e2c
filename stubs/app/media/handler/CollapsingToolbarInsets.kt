// Stand-in for CollapsingToolbarLayout's private last-insets field (R8 name A), which the merged inset listener of
// MultiTypeHandler reads and writes; the served Material library keeps it private.
package app.media.handler

import app.compat.WindowInsetsState
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.WeakHashMap

private val lastInsets = WeakHashMap<CollapsingToolbarLayout, WindowInsetsState?>()

/** The insets the layout last applied. */
var CollapsingToolbarLayout.A: WindowInsetsState?
    get() = lastInsets[this]
    set(value) {
        lastInsets[this] = value
    }
