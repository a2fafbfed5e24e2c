// Stand-in for a Tapjoy SDK internal (its JSON reader implementation) under the name the merged class U0.HomeAdHolder
// uses: consume(3) opens an object, consume(4) closes it.
package Wa;

import java.io.IOException;
import java.io.Reader;

public class JsonReaderImpl extends JsonReader {
    public JsonReaderImpl(Reader in) {
        super(in);
    }

    public void consume(int token) throws IOException {
        if (token == 3) {
            reader.beginObject();
        } else if (token == 4) {
            reader.endObject();
        } else if (token == 1) {
            reader.beginArray();
        } else if (token == 2) {
            reader.endArray();
        }
    }
}
