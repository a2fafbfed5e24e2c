// Stand-in for an OkHttp 5 internal (ExchangeFinder, R8 name Lc.h_2) that the merged class app.wrap.ObjectWrapper
// implements: b finds a connection, e is the route planner.
package Lc;

import java.io.IOException;

public interface h_2 {
    o_2 b() throws IOException;

    u_2 e();
}
