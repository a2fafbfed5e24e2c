// Stand-in for a Firebase components (Provider) internal (b_2 as the merged code names it; the SDK is not on our
// class path): only the members the app's merged classes call, with plain bodies.
package r7;

public interface b_2<T> {
    T get();
}
