// Stand-in for a Glide internal (DefaultImageHeaderParser.Reader.EndOfFileException) under the R8 name A3.l that the
// merged class app.wrap.ObjectWrapper throws.
package A3;

import java.io.IOException;

public class l extends IOException {
    public l() {
        super("Unexpectedly reached end of a file");
    }
}
