// Stand-in for Firebase Performance (com.google.firebase.perf, not served by Maven Central): a performance session;
// b turns sessions into their protos (null for none), as the merged class app.wrap.ObjectWrapper calls it.
package com.google.firebase.perf.session;

import K7.N_2;
import java.util.List;

public class PerfSession {
    public final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public static N_2[] b(List<PerfSession> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        N_2[] protos = new N_2[sessions.size()];
        for (int i = 0; i < protos.length; i++) {
            protos[i] = new N_2(sessions.get(i).sessionId);
        }
        return protos;
    }
}
