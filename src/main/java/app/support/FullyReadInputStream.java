/*
 * Wraps a stream so that reads and skips keep calling the underlying stream until the requested
 * count is met or the stream ends. Without this wrapper, a single short underlying call would end
 * the read or skip early.
 */
package app.support;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FullyReadInputStream extends FilterInputStream {
    public FullyReadInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skipped = 0;
        while (skipped < byteCount) {
            long toSkip = byteCount - skipped;
            long skippedLast = super.skip(toSkip);
            // A skip that makes no progress may be a stall or the end, so one byte is read to tell
            // which; at end the count so far is returned.
            if (skippedLast == 0) {
                // This is the inherited single-byte read, which is not overridden here.
                int singleByte = read();
                if (singleByte < 0) {
                    break;
                }
                skippedLast++;
            }
            skipped += skippedLast;
        }
        return skipped;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int offset = 0;
        while (offset < b.length) {
            int bytesRead = super.read(b, offset, b.length - offset);
            // -1 is returned only when nothing was read; otherwise the partial count is returned,
            // e.g. 5 bytes followed by end of stream gives 5.
            if (bytesRead == -1) {
                if (offset == 0) {
                    return -1;
                } else {
                    break;
                }
            }
            offset += bytesRead;
        }
        return offset;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // A len of 0 skips the loop and returns 0 without touching the stream.
        int offset = 0;
        while (offset < len) {
            int bytesRead = super.read(b, off + offset, len - offset);
            if (bytesRead == -1) {
                if (offset == 0) {
                    return -1;
                } else {
                    break;
                }
            }
            offset += bytesRead;
        }
        return offset;
    }
}
