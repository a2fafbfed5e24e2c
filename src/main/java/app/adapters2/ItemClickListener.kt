/*
 * Forwards a tap on a styles row to the adapter's callback, choosing select or play/pause from
 * viewType and passing along the bound response.
 */
package app.adapters2

import android.view.View
import com.gardevex.funswap.domain.models.AvatarStylesResponse

class ItemClickListener(
    val adapter: StylesResponseAdapter,
    val response: AvatarStylesResponse,
    val viewType: Int
) : View.OnClickListener {

    // 0: the whole item was clicked, otherwise its icon
    override fun onClick(v: View) {
        when (viewType) {
            // callback is read when the tap happens, so a null one ignores it.
            0 -> adapter.callback?.selectStylesResponse(response)
            else -> adapter.callback?.playOrPauseStylesResponse(response)
        }
    }
}
