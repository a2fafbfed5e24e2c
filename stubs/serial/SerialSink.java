// Stand-in for a a serial executor's sink internal under the name the merged code gives it (serial.SerialSink; the
// SDK is not on our class path): only the members the app's merged classes call, with plain bodies.
package serial;

public interface SerialSink {
    void accept(int value, java.io.Serializable payload);
}
