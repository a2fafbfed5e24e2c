// Stand-in for a Tapjoy SDK internal (its JSON reader, under the name Wa.JsonReader the merged class U0.HomeAdHolder
// uses; Tapjoy is not served): reads a JSON document token by token over android.util.JsonReader.
package Wa;

import java.io.IOException;
import java.io.Reader;

public class JsonReader {
    protected final android.util.JsonReader reader;

    public JsonReader(Reader in) {
        this.reader = new android.util.JsonReader(in);
    }

    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    public String nextName() throws IOException {
        return reader.nextName();
    }

    public String nextString() throws IOException {
        return reader.nextString();
    }

    public int nextInt() throws IOException {
        return reader.nextInt();
    }

    public void skipValue() throws IOException {
        reader.skipValue();
    }
}
