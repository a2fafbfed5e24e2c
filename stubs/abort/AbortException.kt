// Stand-in for kotlinx.coroutines' internal AbortFlowException (the exception a flow operator throws to stop
// collection), under the name the merged code gives it (TaggedHolder's flow role).
package abort

import java.util.concurrent.CancellationException

/** AbortFlowException: thrown by [owner] to end collection. */
class AbortException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
