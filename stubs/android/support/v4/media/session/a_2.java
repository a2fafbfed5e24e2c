// Stand-in for Okio's Options.of (R8 name a in package android.support.v4.media.session, as the merged TaggedHolder
// kind 17 calls it: the selectable byte strings of Moshi's JsonReader.Options).
package android.support.v4.media.session;

import bytes.Bytes;
import java.util.Arrays;
import java.util.List;

public class a_2 {
    /** The options, in order. */
    public static List<Bytes> t(Bytes[] options) {
        return Arrays.asList(options);
    }
}
