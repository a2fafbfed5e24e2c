package app.adapters2

import com.gardevex.funswap.domain.models.TemplateItems

/**
 * Merged click holder of the first commit, (first, second, third, kind). Kind 0 is the template click of one
 * ChooseTemplate category row — (TemplateCategoryAdapter, the row's TemplateDataResponse, the row's holder): a tapped
 * template goes to the adapter's template listener.
 */
class HostState(val first: Any?, val second: Any?, val third: Any?, val kind: Int) {

    var onMediaReadyAction: ((TemplateItems) -> Unit)? =
        if (kind == 0) { item -> (first as TemplateCategoryAdapter).positionProvider.invoke(item) } else null

    fun onItemSelected(item: TemplateItems) {
        onMediaReadyAction?.invoke(item)
    }

    fun onTemplateSelected(item: TemplateItems) {
        onMediaReadyAction?.invoke(item)
    }
}
