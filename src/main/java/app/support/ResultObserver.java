/*
 * A one-shot observer that records whether the next EventBus notification carried Boolean.TRUE and
 * then releases a latch.
 */
package app.support;

import app.measurement.tasks.ResultHolder;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CountDownLatch;

public final class ResultObserver implements Observer {
    public final ResultHolder target;
    public final CountDownLatch latch;

    public ResultObserver(ResultHolder target, CountDownLatch latch) {
        super();
        this.target = target;
        this.latch = latch;
    }

    @Override
    public void update(Observable observable, Object value) {
        EventBus.instance.deleteObserver(this);
        // Any other value, including null, stores false; setting it before countDown makes it
        // visible to a thread returning from await.
        this.target.result = Boolean.TRUE.equals(value);
        this.latch.countDown();
    }
}
