package api

/** A callback that does nothing ([kind] says which caller passes it). */
class NoOpFunction0(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
