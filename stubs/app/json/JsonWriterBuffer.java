// Stand-in for a kotlinx.serialization (JsonToStringWriter) internal under the name the merged code gives it
// (app.json.JsonWriterBuffer; the SDK is not on our class path): only the members the app's merged classes call,
// with plain bodies.
package app.json;

public class JsonWriterBuffer {
    public Object buffer = new char[128];
    public int position;

    /** Makes room for the count of chars after the index. */
    public void ensureCapacity(int index, int count) {
        char[] chars = (char[]) buffer;
        int needed = index + count;
        if (chars.length < needed) {
            buffer = java.util.Arrays.copyOf(chars, Math.max(needed, chars.length * 2));
        }
    }

    public void write(String text) {
        ensureCapacity(position, text.length());
        text.getChars(0, text.length(), (char[]) buffer, position);
        position += text.length();
    }

    @Override
    public String toString() {
        return new String((char[]) buffer, 0, position);
    }
}
