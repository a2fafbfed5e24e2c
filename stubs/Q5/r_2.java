// Stand-in for a media3 internal interface (R8 name Q5.r_2: maybeThrowError) that the merged class
// app.wrap.ObjectWrapper implements.
package Q5;

import java.io.IOException;

public interface r_2 {
    void a() throws IOException;
}
