package Ba

import app.adapters2.StylesResponseAdapter

/** The list-adapter factory of AvatarFragment's lazy (kind 17): its style list's adapter. */
class NoOpFunction0(val kind: Int) : () -> Any {
    override fun invoke(): Any = StylesResponseAdapter()
}
