package app.context

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** The video result screen's toast after it routes on: [resId]'s text on [context] for [duration]. */
object ContextProvider {
    @JvmStatic
    fun showError(fragment: Fragment, resId: Int, context: Context, duration: Int) =
        Toast.makeText(context, context.getString(resId), duration).show()

    @JvmStatic
    fun showMessage(fragment: Fragment, resId: Int, context: Context, duration: Int) = showError(fragment, resId, context, duration)
}
