// Stand-in for a Tapjoy SDK internal (a JSON value reader, R8 name w4_2; Tapjoy is not served) that the merged class
// U0.HomeAdHolder implements.
package com.tapjoy.internal;

import Wa.JsonReader;
import java.io.IOException;

public interface w4_2 {
    Object a(JsonReader reader) throws IOException;
}
