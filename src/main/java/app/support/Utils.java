/*
 * Groups small static helpers for byte-level timestamp handling, exception wrapping, logging with
 * a fixed tag and posting to the main thread. The only shared state is the lazily created Handler.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class Utils {
    public static Handler mainHandler;

    /**
     * Reads four bytes at offset as a big-endian unsigned value, mapping each negative byte back
     * to 128–255; bytes FF 00 00 01 give 4278190081. The array must hold offset+3.
     */
    public static long readUnsignedInt(byte[] b, int offset){
        long value = 0;
        int i;

        i = b[ offset];
        if ((i & 0x80) == 0x80) {
            i = (i & 0x7f) + 0x80;
        }
        value = value + ( (long) i << 24);

        i = b[ offset + 1];
        if ((i & 0x80) == 0x80) {
            i = (i & 0x7f) + 0x80;
        }
        value = value + ( (long) i << 16);

        i = b[ offset + 2];
        if ((i & 0x80) == 0x80) {
            i = (i & 0x7f) + 0x80;
        }
        value = value + ( (long) i << 8);

        i = b[ offset + 3];
        if ((i & 0x80) == 0x80) {
            i = (i & 0x7f) + 0x80;
        }
        value = value + i;

        return value;
    }

    /**
     * Writes base milliseconds as seconds since the 1900 NTP epoch into bytes 40–43 and the
     * fraction in 1/2^32 second units into bytes 44–46. Byte 47 gets a random value. For 1500 ms
     * the seconds are 2208988801 and the fraction is 2147483648. The array needs at least 48
     * bytes.
     */
    public static void writeNtpTimestamp(long base, byte[] xmitTimestamp) {
        long l = base / 1000L;
        long l2 = l + 2208988800L;
        long l3 = (base - (l * 1000)) * 4294967296L / 1000L;
        xmitTimestamp[40] = (byte)(l2 >> 24);
        xmitTimestamp[41] = (byte)(l2 >> 16);
        xmitTimestamp[42] = (byte)(l2 >> 8);
        xmitTimestamp[43] = (byte) l2;

        xmitTimestamp[44] = (byte)(l3 >> 24);
        xmitTimestamp[45] = (byte)(l3 >> 16);
        xmitTimestamp[46] = (byte)(l3 >> 8);
        xmitTimestamp[47] = (byte)(Math.random() * 255.0);
    }

    /**
     * Always throws: RuntimeExceptions are rethrown as they are, and any other exception is
     * wrapped in a new RuntimeException.
     */
    public static void rethrowUnchecked(Exception e) {
        if (Error.class.isInstance(e)) {
            try {
                throw (Throwable) Error.class.cast(e);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        if (RuntimeException.class.isInstance(e)){
            throw RuntimeException.class.cast(e);
        }
        throw new RuntimeException(e);
    }

    public static void log(final String format, final int priority, Object... args) {
        Log.println(priority, "Tapjoy", String.format(format, args));
    }

    /**
     * Synchronization ensures that only one Handler is created, even with concurrent first calls.
     */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
