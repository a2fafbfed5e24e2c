package app.adapters2

/**
 * TemplateAdapter's listener holder (the first commit types it as the merged app.wrap.ObjectWrapper): the SeeMore
 * screen, read as [value] by the paging and as [host] by the template tap.
 */
class ValueHolder(@JvmField val value: Any?) {
    val host get() = value
}
