/*
 * Pairs an Action with a linked list; both are fixed when the object is constructed.
 */
package app.support;

import java.util.LinkedList;

@SuppressWarnings("all")
public final class PendingQueue {
    public final Action action;
    public final LinkedList queue;

    public PendingQueue(Action action, LinkedList queue) {
        this.action = action;
        this.queue = queue;
    }
}
