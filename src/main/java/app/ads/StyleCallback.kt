package app.ads

import com.gardevex.funswap.domain.models.AvatarStylesResponse

/** Row and icon clicks of the avatar screen's style list (StylesResponseAdapter). */
interface StyleCallback {
    fun selectStylesResponse(response: AvatarStylesResponse)

    fun playOrPauseStylesResponse(response: AvatarStylesResponse)
}
