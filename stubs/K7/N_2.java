// Stand-in for a Firebase Performance internal (the PerfSession proto, R8 name K7.N_2; Firebase Performance is not
// served) as the merged class app.wrap.ObjectWrapper puts it in a trace proto.
package K7;

public class N_2 {
    public final String sessionId;

    public N_2(String sessionId) {
        this.sessionId = sessionId;
    }
}
