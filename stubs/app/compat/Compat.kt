// Stand-ins for androidx.core internals under the names the merged code gives them (MultiTypeHandler as
// ContentInfoCompat's platform builder and as CollapsingToolbarLayout's inset listener): ContentInfoCompat's builder
// interface and its Api31Impl, WindowInsetsCompat's Impl and ViewCompat's registry are private in the served library.
package app.compat

import android.net.Uri
import android.os.Bundle
import android.view.View
import java.util.WeakHashMap

/** ContentInfoCompat.BuilderCompat. */
interface ContentInfoBuilder {
    fun build(): ContentInfoHolder
    fun setUri(uri: Uri)
    fun setFlags(flags: Int)
    fun setExtras(bundle: Bundle)
}

/** ContentInfoCompat over its platform-backed implementation. */
class ContentInfoHolder(@JvmField val compat: Any)

/** WindowInsetsCompat.Impl: the inset operations. */
class InsetsImpl(private val owner: WindowInsetsState) {
    fun consumeSystemInsets(): WindowInsetsState = WindowInsetsState()
}

/** WindowInsetsCompat with its implementation. */
class WindowInsetsState {
    @JvmField val impl = InsetsImpl(this)
}

/** OnApplyWindowInsetsListener on WindowInsetsCompat. */
interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState
}

/** ViewCompat's per-view registry. */
object ViewHelpers {
    @JvmField val viewRegistry = WeakHashMap<View, Any?>()
}
