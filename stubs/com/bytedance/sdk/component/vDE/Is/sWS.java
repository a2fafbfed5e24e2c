// Stand-in for a Pangle (ByteDance) SDK internal (a response body, R8 name sWS) as the merged class
// app.wrap.ObjectWrapper reads it: Is = content length, Eq = byte stream.
package com.bytedance.sdk.component.vDE.Is;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class sWS {
    private final byte[] bytes;

    public sWS(byte[] bytes) {
        this.bytes = bytes;
    }

    public long Is() {
        return bytes.length;
    }

    public InputStream Eq() {
        return new ByteArrayInputStream(bytes);
    }

    public void close() {
    }
}
