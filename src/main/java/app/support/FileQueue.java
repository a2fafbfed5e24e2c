/*
 * Keeps events in a file-backed queue and, on any failure, deletes the file and continues with an
 * in-memory queue. Each queue operation runs while holding the lock, which is this object. Each
 * failure path calls reset and returns a neutral value: true from isEmpty, 0 from size, null from
 * get.
 */
package app.support;

import app.net.util.AppHelpers;

import com.tapjoy.internal.p5_2;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.util.LinkedList;

public final class FileQueue implements Flushable {
    public final File file;
    public p5_2 queue;
    /**
     * Refers to this object and is the monitor for every queue operation.
     */
    public final FileQueue lock;

    public FileQueue(File file) {
        super();
        this.lock = this;
        this.file = file;
        try {
            AppHelpers helpers = new AppHelpers();
            QueueFile queueFile = new QueueFile(file, helpers);
            this.queue = new ShowAdAction(queueFile);
        }
        catch(Exception e) {
            // A file that cannot be opened is deleted during construction, so the instance starts
            // with an empty in-memory queue.
            this.reset();
        }
    }

    public boolean isEmpty() {
        boolean empty;
        synchronized (this.lock) {
            try {
                empty = this.queue.isEmpty();
            }
            catch(Exception e) {
                this.reset();
                return true;
            }
        }

        return empty;
    }

    // Drops the backing file and falls back to an in-memory queue.
    public void reset() {
        // The other methods call this while holding the lock, but reset is not synchronized
        // itself; the old queue is closed after its file is deleted, and any failure to close is
        // ignored.
        this.file.delete();
        if (this.queue instanceof Closeable) {
            try {
                (((Closeable)this.queue)).close();
            }
            catch(Exception e) {
            }
        }

        this.queue = new LinkedListQueue(new LinkedList());
    }

    public int size() {
        int size;
        synchronized (this.lock) {
            try {
                size = this.queue.size();
            }
            catch(Exception e) {
                this.reset();
                return 0;
            }
        }

        return size;
    }

    public void remove(int count) {
        synchronized (this.lock) {
            try {
                // The count goes to the queue's c method; a failure there discards the whole
                // stored queue through reset.
                this.queue.c(count);
            }
            catch(Exception e) {
                this.reset();
            }
        }
    }

    public Event get(int index) {
        Event event;
        synchronized (this.lock) {
            try {
                event = (Event)this.queue.get(index);
            }
            catch(Exception e) {
                this.reset();
                return null;
            }
        }

        return event;
    }

    @Override  // java.io.Flushable
    public void flush() {
        synchronized (this.lock) {
            // A queue that is not Flushable is left alone and flush returns.
            if (!(this.queue instanceof Flushable)) {
                return;
            }

            try {
                (((Flushable)this.queue)).flush();
            }
            catch(Exception e) {
                this.reset();
            }
        }
    }
}
