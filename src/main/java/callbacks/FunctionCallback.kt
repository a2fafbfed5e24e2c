package callbacks

/** A no-argument callback under a kind (1: what UploadTab does after the storage upload when the user is not premium). */
class FunctionCallback(val kind: Int, val callback: () -> Any?) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
