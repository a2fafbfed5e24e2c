// Stand-in for a Tapjoy SDK internal (a stream serializer, R8 name m6_2) that the merged class U0.HomeAdHolder
// implements: write a value, read one back.
package com.tapjoy.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public interface m6_2 {
    void a(ByteArrayOutputStream stream, Object value) throws IOException;

    Object a(ByteArrayInputStream stream) throws IOException;
}
