// Stand-ins for Material Components internals (com.google.android.material: the animator field of
// HideBottomViewOnScrollBehavior and the state setter and view reference of BottomSheetBehavior / SideSheetBehavior,
// private or package-private in the served library), under the compiler names the merged animator listener
// app.ui.actions.AnimationEndListener (kinds 1, 2 and 6) reads them.
package behaviors

import android.view.View
import java.lang.ref.WeakReference

/** The hide-on-scroll behavior's running animator (h). */
open class HideBottomViewOnScrollBehavior<V : View> {
    @JvmField var h: Any? = null
}

/** A bottom sheet's state (J sets it) and its view (U). */
open class BottomSheetBehavior<V : View> {
    @JvmField var state = 4
    @JvmField var U: WeakReference<V>? = null

    fun J(newState: Int) {
        state = newState
    }
}

/** A side sheet's state (x sets it) and its view (p). */
open class SideSheetBehavior<V : View> {
    @JvmField var state = 5
    @JvmField var p: WeakReference<V>? = null

    fun x(newState: Int) {
        state = newState
    }
}
