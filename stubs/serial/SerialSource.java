// Stand-in for a a serial executor's source internal under the name the merged code gives it (serial.SerialSource;
// the SDK is not on our class path): only the members the app's merged classes call, with plain bodies.
package serial;

public class SerialSource {
    public Object sink;
}
