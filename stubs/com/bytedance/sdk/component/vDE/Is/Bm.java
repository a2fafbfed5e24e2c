// Stand-in for a Pangle (ByteDance) SDK internal (a response, R8 name Bm) as the merged class app.wrap.ObjectWrapper
// reads it: EM = successful, Eq = status code, eV = message, rJU = body.
package com.bytedance.sdk.component.vDE.Is;

public class Bm {
    private final int code;
    private final String message;
    private final sWS body;

    public Bm(int code, String message, sWS body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean EM() {
        return code >= 200 && code < 300;
    }

    public int Eq() {
        return code;
    }

    public String eV() {
        return message;
    }

    public sWS rJU() {
        return body;
    }

    public void close() {
    }
}
