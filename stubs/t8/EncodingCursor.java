// Stand-in for ZXing's DataMatrix EncoderContext under the name the merged class U0.HomeAdHolder (C40 encoder) uses:
// the message, position, codewords written, chosen symbol and next encodation.
package t8;

public class EncodingCursor {
    /** Data capacities of the square DataMatrix symbols. */
    private static final int[] CAPACITIES = {3, 5, 8, 12, 18, 22, 30, 36, 44, 62, 86, 114, 144, 174, 204, 280, 368,
        456, 576, 696, 816, 1050, 1304, 1558};

    public final String message;
    public int pos;
    public Object codewords = new StringBuilder();
    public Object symbolInfo;
    public int newEncoding = -1;

    public EncodingCursor(String message) {
        this.message = message;
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public boolean hasMoreCharacters() {
        return pos < message.length();
    }

    public void writeCodeword(char codeword) {
        ((StringBuilder) codewords).append(codeword);
    }

    public void updateSymbolInfo(int length) {
        if (symbolInfo == null || length > ((EncodingBuffer) symbolInfo).dataCapacity) {
            for (int capacity : CAPACITIES) {
                if (capacity >= length) {
                    symbolInfo = new EncodingBuffer(capacity);
                    return;
                }
            }
            throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message");
        }
    }
}
