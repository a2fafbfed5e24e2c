/*
 * Saves the local state of a suspended TopicStore.loadTargets run: the target map, the iterator
 * over it, the current target and request, the collected results and the step label. On each
 * resumption it stores the incoming result and calls loadTargets again, passing itself, so
 * loadTargets can continue from the saved fields.
 */
package app.obralia;

import java.util.Iterator;
import java.util.Map;

import internal.ContinuationImpl;

import sync.RywRequest;

// Holds the suspended state of TopicStore.loadTargets between resumptions.
public final class ObraLiaContinuation extends ContinuationImpl {
    public Map targets;
    public Iterator iterator;
    public AnalyticsTarget target;
    public RywRequest request;
    public Map collected;
    public Object state;
    public Object result;
    public int label;
    public final TopicStore owner;

    public ObraLiaContinuation(TopicStore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering loadTargets; loadTargets can use that bit
        // to tell a resumption from a first call.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.loadTargets(this);
    }
}
