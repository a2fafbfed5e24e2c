// Stand-in for a Firebase components internal (ComponentDiscovery's registrar source, Firebase is not on the class
// path) under the name the merged class ads.nativead.NativeAdHolder uses: the service whose metadata lists registrars.
package app.discovery;

public class RegistrarSource {
    public final Class<?> serviceClass;

    public RegistrarSource(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }
}
