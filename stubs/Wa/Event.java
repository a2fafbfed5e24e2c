// Stand-in for a Tapjoy SDK internal (a Wire protobuf analytics event and its adapter DESCRIPTOR) under the names the
// merged class U0.HomeAdHolder uses; the stand-in event has no fields, so it encodes to nothing.
package Wa;

public class Event {
    public static final Adapter DESCRIPTOR = new Adapter();

    /** The event's Wire adapter. */
    public static class Adapter {
        public void writeNoTag(Object writer, Event event) {
        }

        public Object read(ProtoReader reader) {
            return new Event();
        }
    }
}
