// Stand-in for an OkHttp 5 internal (RealRoutePlanner, R8 name Lc.q_2) as the merged class app.wrap.ObjectWrapper
// drives it: k the call (j = canceled), o the deferred plans, q the next plan, u whether another attempt may follow.
package Lc;

import java.io.IOException;
import java.util.ArrayDeque;

public class q_2 implements u_2 {
    public final CallState k = new CallState();
    public final ArrayDeque<Plan> o = new ArrayDeque<>();

    public Plan q() throws IOException {
        Plan plan = o.pollFirst();
        if (plan == null) {
            throw new IOException("No route to plan");
        }
        return plan;
    }

    public boolean u(Object failedConnection) {
        return !o.isEmpty();
    }

    /** The owning call. */
    public static class CallState {
        public volatile boolean canceled;

        public boolean j() {
            return canceled;
        }
    }

    /** One connect plan: g connects the TCP socket, c the TLS layer, a gives the connection. */
    public static class Plan {
        public boolean isReady() {
            return true;
        }

        public PlanResult g() {
            return new PlanResult(null, null);
        }

        public PlanResult c() {
            return new PlanResult(null, null);
        }

        public o_2 a() {
            return new o_2();
        }
    }

    /** A connect step's result: b the follow-up plan, c the failure. */
    public static class PlanResult {
        public final Plan b;
        public final Throwable c;

        public PlanResult(Plan b, Throwable c) {
            this.b = b;
            this.c = c;
        }
    }
}
