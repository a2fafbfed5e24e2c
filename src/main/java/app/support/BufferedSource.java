/*
 * Reads from a BufferedSourceReader through an internal Buffer2, asking the reader for 8192 bytes
 * at a time only when the buffer holds too little. Read methods first call e to make sure enough
 * bytes are buffered, then take them from the buffer.
 */
package app.support;

import com.tapjoy.internal.m0_2;

import java.io.EOFException;
import java.io.IOException;

import util.HashCombiner;

public final class BufferedSource implements m0_2 {
    public final Buffer2 buffer;
    public boolean closed;
    public final BufferedSourceReader source;

    public BufferedSource(BufferedSourceReader source) {
        this.buffer = new Buffer2();
        this.source = source;
    }

    /**
     * Refills only when the buffer is empty, and a -1 from the reader is passed back as -1.
     * Otherwise at most min(byteCount, 8192, buffered size) bytes go to buffer.b with the sink, so
     * a call may deliver fewer bytes than asked.
     */
    public final long b(Buffer2 sink, long byteCount) throws IOException {
        if (sink == null) {
            throw new IllegalArgumentException("sink == null");
        } else if (this.closed) {
            throw new IllegalStateException("closed");
        } else {
            Buffer2 buffer = this.buffer;
            if (buffer.size == 0 && this.source.b(buffer, 8192) == -1) {
                return -1;
            }
            return this.buffer.b(sink, Math.min(byteCount, Math.min(8192, this.buffer.size)));
        }
    }

    public final int a() {
        e(4);
        return ByteUtil.reverseBytes(this.buffer.readInt());
    }

    public final long b() {
        e(8);
        return this.buffer.b();
    }

    public final EventContext a(long byteCount) {
        e(byteCount);
        return this.buffer.a(byteCount);
    }

    public final String d(long byteCount) {
        e(byteCount);
        return this.buffer.d(byteCount);
    }

    public final byte d() {
        e(1);
        return this.buffer.d();
    }

    /**
     * Consumes byteCount bytes in steps no larger than what is buffered, refilling when empty;
     * e.g. 10000 bytes with 8192 buffered takes 8192, refills, then takes 1808. EOFException if
     * input ends first.
     */
    public final void b(long byteCount) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        while (byteCount > 0) {
            Buffer2 buffer = this.buffer;
            if (buffer.size == 0 && this.source.b(buffer, 8192) == -1) {
                throw new EOFException();
            }
            long min = Math.min(byteCount, this.buffer.size);
            this.buffer.b(min);
            byteCount -= min;
        }
    }

    public final void close() throws IOException {
        if (!this.closed) {
            // closed is set before the reader is closed, so a second call does nothing even if the
            // first one threw.
            this.closed = true;
            this.source.close();
            Buffer2 buffer = this.buffer;
            try {
                buffer.b(buffer.size);
            } catch (EOFException e) {
                throw new AssertionError(e);
            }
        }
    }

    public final boolean c() throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        } else if (this.buffer.c() && this.source.b(this.buffer, 8192) == -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requests 8192-byte blocks until at least byteCount bytes are buffered, throwing EOFException
     * if the reader reports -1 first. sneakyThrow lets that checked exception escape without a
     * throws clause.
     */
    public final void e(long byteCount) {
        try {
            if (byteCount < 0) {
                throw new IllegalArgumentException(HashCombiner.concat(byteCount, "byteCount < 0: "));
            } else if (this.closed) {
                throw new IllegalStateException("closed");
            } else {
                while (true) {
                    Buffer2 buffer = this.buffer;
                    if (buffer.size < byteCount) {
                        if (this.source.b(buffer, 8192) == -1) {
                            throw new EOFException();
                        }
                    } else {
                        return;
                    }
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String toString() {
        return "buffer(" + this.source + ")";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
