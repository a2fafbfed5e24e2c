// Stand-in for a Firebase components internal (ComponentDiscovery's registrar provider, Firebase is not on the class
// path) under the name the merged class ads.nativead.NativeAdHolder uses: the class name of one registrar.
package app.components;

public class RegistrarProvider {
    public final String name;
    public final int kind;

    public RegistrarProvider(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
