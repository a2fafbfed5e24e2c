package ui

import app.adapters2.SwapItemAdapter

/** Creates a screen's list adapter for its lazy (kind 11: the video swap screen's source faces). */
class AdapterFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any = SwapItemAdapter()
}
