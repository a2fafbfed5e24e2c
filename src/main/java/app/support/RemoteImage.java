/*
 * Loads an image for a URL into either a decoded Bitmap or raw bytes with a parsed header. A
 * boolean setting chooses the cache: the static in-memory cache when it is off, or the disk cache
 * when it is on. A miss falls through to a network fetch. Every source is read fully through
 * bufferAndDecode, which picks raw or decoded form from the header parser's status. Network
 * responses allowing caching for an hour or more are written to disk on a background executor, and
 * otherwise decoded bitmaps are put in the memory cache. A URL can also come from JSON, either as
 * a bare string or as an object's url field.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.billing.GifDecoder;
import app.cache.MemoryCache;
import app.json.JsonParseException;
import app.sync.Lock2;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.tapjoy.internal.o9_2;
import com.tapjoy.internal.q0_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class RemoteImage {
    public static final q0_2 memoryCache;
    public static final Lock2 lock;
    public final URL url;
    public Bitmap bitmap;
    public byte[] rawBytes;
    public GifHeader cacheEntry;
    
    static {
        MemoryCache localCache = new MemoryCache(1);
        q0_2 localQ0 = localCache;
        // The MemoryCache is used as it is when it is already an o9_2; otherwise it is wrapped in
        // an ImageCache.
        memoryCache = (localQ0 instanceof o9_2) ? localQ0 : new ImageCache(localCache);
        lock = new Lock2();
    }

    public RemoteImage(final URL url) {
        this.url = url;
    }

    public RemoteImage(final JsonReader r) throws JsonParseException, MalformedURLException {
        // a plain string token holds the URL itself
        if (r.peek() == 6) {
            this.url = r.nextUrl();
            return;
        }
        JsonStreamReader reader = (JsonStreamReader) r;
        reader.expect(3);
        // An object without a url field leaves url null, and unknown fields are skipped so extra
        // keys do not break parsing.
        URL parsedUrl = null;
        while (r.hasNext()) {
            String name = r.nextName();
            if ("url".equals(name)) {
                parsedUrl = r.nextUrl();
            } else {
                r.skipValue();
            }
        }
        reader.expect(4);
        this.url = parsedUrl;
    }


    /**
     * Reads the whole stream into memory and then sets either rawBytes and cacheEntry or bitmap.
     * It returns a stream over the same bytes, rewound to the start, so load can hand those bytes
     * to the disk-cache writer.
     */
    public final ByteArrayInputStream bufferAndDecode(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int l;
        while ((l = is.read(buf)) != -1) {
            bos.write(buf, 0, l);
        }
        bos.close();
        byte[] data = bos.toByteArray();
        ByteArrayInputStream bais = new ByteArrayInputStream(data);

        GifDecoder d = new GifDecoder(5);
        if (data != null) {
            // Clears the decoder's earlier buffer, header and state, then points it at a read-only
            // little-endian view of the bytes starting at position 0.
            ByteBuffer rb = ByteBuffer.wrap(data);
            d.reader = null;
            Arrays.fill((byte[]) d.buffer, (byte) 0);
            d.header = new GifHeader();
            d.state = 0;
            ByteBuffer readOnly = rb.asReadOnlyBuffer();
            d.reader = readOnly;
            ((Buffer) readOnly).position(0);
            ((ByteBuffer) d.reader).order(ByteOrder.LITTLE_ENDIAN);
        } else {
            d.reader = null;
            ((GifHeader) d.header).status = 2;
        }
        GifHeader gh = d.parseHeader2();
        // header parsed without error: keep the raw bytes instead of decoding a bitmap
        if (gh.status == 0) {
            this.rawBytes = data;
            this.cacheEntry = gh;
            return bais;
        }

        Bitmap bitmap = null;
        BitmapContentHandler.instance.getClass();
        int attempt;
        try {
            // Decoding is tried up to 10 times, rewinding the stream and requesting garbage
            // collection after each OutOfMemoryError. The tenth failure is rethrown, caught just
            // below, and leaves bitmap null.
            attemptLoop: for (attempt = 1; ; attempt++) {
                try {
                    bitmap = BitmapFactory.decodeStream(new FullyReadInputStream(bais));
                    break attemptLoop;
                } catch (OutOfMemoryError oome) {
                    if (attempt >= 10) {
                        throw oome;
                    }
                    bais.reset();
                    System.gc();
                }
            }
        } catch (OutOfMemoryError ignored) {
        } finally {
            bais.close();
        }

        this.bitmap = bitmap;
        // Closing a ByteArrayInputStream has no effect, so reset still rewinds it to position 0
        // for the caller.
        bais.reset();

        return bais;
    }

    /**
     * Leaves its result in bitmap or rawBytes and returns early on the first cache that yields
     * one; network and stream errors propagate as IOException.
     */
    public final void load() throws IOException {
        boolean externalCacheEnabled = Config.instance.settings.getBoolean("mm_external_cache_enabled");
        if (!externalCacheEnabled) {
            // The memory cache is only consulted when the disk cache is disabled.
            bitmap = (Bitmap) this.memoryCache.a(this.url);
            if ((bitmap != null)) {
                return;
            }
        }
        File cachedFile = null;
        if (externalCacheEnabled) {
            DiskCache dc = DiskCache.instance;
            URL url = this.url;
            if (dc.context != null) {
                // Locking the disk cache keeps directory creation, the expiry check and deletion
                // consistent across threads.
                synchronized (dc) {
                    String key = dc.keyFor(url);
                    File cacheDir = dc.cacheDir;
                    if (cacheDir == null) {
                        cacheDir = new File(dc.context.getCacheDir(), "tapjoy_mm_cache");
                        dc.cacheDir = cacheDir;
                    }
                    // Anything at the cache path that is not a directory is deleted so that mkdirs
                    // can create the directory.
                    if (!cacheDir.isDirectory()) {
                        cacheDir.delete();
                    }
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                    cachedFile = new File(cacheDir, key);
                    if (cachedFile.exists()) {
                        long now = MonotonicClock.monotonicMillis();
                        // A key with no stored expiry reads as 0, which is below any current time,
                        // so the file is deleted without editing the preferences.
                        long expiresAt = dc.expiryPrefs.getLong(key, 0);
                        if (expiresAt < now) {
                            if (expiresAt != 0) {
                                dc.expiryPrefs.edit().remove(key).commit();
                                dc.metadataPrefs.edit().remove(key).commit();
                            }
                            cachedFile.delete();
                            cachedFile = null;
                        }
                    }
                    else {
                        cachedFile = null;
                    }
                }
            }
            // An IOException while reading the file is ignored; the check below then decides
            // whether the file produced anything.
            if (cachedFile != null) {
                FileInputStream fileStream = null;
                try {
                    fileStream = new FileInputStream(cachedFile);
                    this.bufferAndDecode(fileStream);
                }
                catch (IOException ignored) {
                }
                finally {
                    StreamUtils.closeQuietly(fileStream);
                }
                if ((this.bitmap != null || this.rawBytes != null)) {
                    if ((externalCacheEnabled) || this.bitmap == null) {
                        return;
                    }
                    this.memoryCache.a(this.url, this.bitmap);
                    return;
                }
                else {
                    // The cached file produced neither a bitmap nor raw bytes, so it is deleted
                    // and the image is fetched again from the network.
                    cachedFile.delete();
                }
            }
        }
        Object connection = FirebasePerfUrlConnection.instrument(this.url.openConnection());
        String cacheControl = ((URLConnection) connection).getHeaderField("Cache-Control");
        long maxAge = 0L;
        // Only the first max-age directive is used; for example, "no-cache, max-age=7200" gives
        // 7200. An unparsable value leaves 0, which rules out the disk write.
        if (!TextUtils.isEmpty(cacheControl)) {
            for (String directive : cacheControl.split(",")) {
                String trimmed = directive.trim();
                if (trimmed.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(trimmed.substring(8));
                    } catch (NumberFormatException ignored) {
                    }
                    break;
                }
            }
        }
        // The response stream is closed quietly after buffering, even when buffering throws.
        InputStream input = ((URLConnection) connection).getInputStream();
        ByteArrayInputStream buffered;
        try {
            buffered = bufferAndDecode(input);
        } finally {
            StreamUtils.closeQuietly(input);
        }
        DiskCache diskCache = DiskCache.instance;
        // only responses cacheable for at least an hour are written to disk
        if (maxAge >= 3600L && externalCacheEnabled && (this.bitmap != null || this.rawBytes != null)) {
            if (diskCache.context != null) {
                // The write runs on the disk cache's executor from the rewound in-memory stream,
                // so load does not wait for it.
                diskCache.executor.submit(new CacheWriteTask(diskCache, this.url, buffered, maxAge));
            }
        }
        if (!externalCacheEnabled) {
            if (this.bitmap != null) {
                this.memoryCache.a(this.url, this.bitmap);
            }
        }
    }

}
