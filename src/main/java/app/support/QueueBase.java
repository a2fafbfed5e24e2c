/*
 * Abstract queue base whose iterator is a QueueIterator built over this queue.
 */
package app.support;

import com.tapjoy.internal.p5_2;

import java.util.AbstractQueue;
import java.util.Iterator;

public abstract class QueueBase extends AbstractQueue implements p5_2 {
    public final Iterator iterator() {
        return new QueueIterator(this);
    }
}
