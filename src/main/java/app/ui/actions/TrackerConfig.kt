package app.ui.actions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a plain function to a LiveData [Observer], comparing equal to any other
 * adapter that wraps the same function.
 */
class TrackerConfig(
    val variant: Int,
    private val delegate: Function1<Any?, Any?>
): Observer<Any?>, FunctionAdapter {
    /** The one-argument form some screens construct it with (as events.CallbackObserver). */
    constructor(delegate: Function1<Any?, Any?>) : this(0, delegate)

    /**
     * Every change is forwarded to the wrapped function unchanged.
     */
    override fun onChanged(value: Any?) {
        delegate.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return delegate
    }

    /**
     * Equality ignores variant. Any Observer that is a FunctionAdapter with an equal delegate
     * counts as the same adapter.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                delegate == other.getFunctionDelegate()
    }

    /**
     * Hashes the delegate alone, so adapters that compare equal also hash alike.
     */
    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
