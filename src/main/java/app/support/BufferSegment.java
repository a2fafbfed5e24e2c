/*
 * Holds a slice of a byte array as a node in a doubly linked ring, with pos marking the first
 * unread byte and limit the end of written data. A segment made empty by the no-argument
 * constructor owns a fresh 8192-byte array. A segment built from another segment or from a given
 * array shares those bytes and is marked shared and non-owner. writeTo accepts only an owning
 * sink, and pop unlinks a node from its ring.
 */
package app.support;

public final class BufferSegment {
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public final boolean owner;

    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment() {
        data = new byte[8192];
        owner = true;
        shared = false;
    }

    public BufferSegment(BufferSegment shareFrom) {
        this(shareFrom.data, shareFrom.pos, shareFrom.limit);
        shareFrom.shared = true; // Cause the buffer at shareFrom to be shared.
    }

    public BufferSegment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        owner = false;
        shared = true;
    }

    public BufferSegment pop() {
        // Returns null when this was the only node, since its next points back to itself; prev and
        // next must be set, or the unlinking below throws NullPointerException.
        BufferSegment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    public void writeTo(BufferSegment sink, int requestedByteCount) {
        if (!sink.owner) {
            throw new IllegalArgumentException();
        }
        if (sink.limit + requestedByteCount > 8192) {
            // We cannot fit requestedByteCount bytes at the limit. We can
            // only do this if
            // we shift the bytes back to the beginning of the buffer.
            if (sink.shared) {
                throw new IllegalArgumentException();
            } else if (sink.limit + requestedByteCount - sink.pos > 8192) {
                throw new IllegalArgumentException();
            } else {
                System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
        }

        // This segment is not checked for requestedByteCount unread bytes; pos simply advances by
        // that count.
        System.arraycopy(data, pos, sink.data, sink.limit, requestedByteCount);
        sink.limit += requestedByteCount;
        pos += requestedByteCount;
    }

}
