/*
 * Decodes the response body of a URL connection into an Android Bitmap, and the shared instance
 * lets it serve as a ContentHandler. The stream is wrapped in FullyReadInputStream unless it
 * already is one. It is closed on every path out of the method.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.ContentHandler;
import java.net.URLConnection;

public final class BitmapContentHandler extends ContentHandler {
    public static final BitmapContentHandler instance;

    static {
        instance = new BitmapContentHandler();
    }

    public BitmapContentHandler() {
        super();
    }

    @Override
    public Object getContent(URLConnection connection) throws IOException {
        InputStream in = connection.getInputStream();
        Bitmap bitmap = null;
        try {
            int attempt = 1;
            // Retries decoding after a garbage collection when memory runs out.
            while (true) {
                try {
                    return in instanceof FullyReadInputStream ? BitmapFactory.decodeStream(in) : BitmapFactory
                            .decodeStream(new FullyReadInputStream(in));
                }
                catch (OutOfMemoryError e) {
                    // After the tenth failed decode the error is rethrown to the outer catch,
                    // which swallows it, so the caller gets null rather than an OutOfMemoryError.
                    if (attempt >= 10) {
                        throw e;
                    }

                    System.gc();
                    ++attempt;
                }
            }
        }
        catch (OutOfMemoryError e) {
        }
        finally {
            in.close();
        }

        return bitmap;
    }
}
