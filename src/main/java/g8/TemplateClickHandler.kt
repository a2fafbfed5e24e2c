package g8

import app.json.SwitchTask
import com.gardevex.funswap.domain.models.AvatarStylesData
import com.gardevex.funswap.presentation.ui.fragments.ChooseAvatarTemplateFragment

/** Click callback of the avatar styles list (AvatarStylesAdapter): a chosen style goes through SwitchTask 3. */
class TemplateClickHandler(val host: ChooseAvatarTemplateFragment) {
    fun clickAvatarItem(item: AvatarStylesData) = SwitchTask(3, host.adapter, item).invoke()
}
