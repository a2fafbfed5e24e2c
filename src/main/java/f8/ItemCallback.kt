package f8

import app.ads.StyleCallback
import com.gardevex.funswap.domain.models.AvatarStylesResponse

/**
 * The style-list callback AvatarFragment gives its StylesResponseAdapter (kind 29). The code fills
 * that list nowhere, so no row is ever there to click; the handlers do nothing.
 */
class ItemCallback(val kind: Int) : StyleCallback {
    override fun selectStylesResponse(response: AvatarStylesResponse) = Unit

    override fun playOrPauseStylesResponse(response: AvatarStylesResponse) = Unit
}
