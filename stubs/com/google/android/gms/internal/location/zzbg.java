// Stand-in for a Google Play services location internal interface (zzbg), not served by any registry: MultiTypeHandler
// implements it as a service-holder marker.
package com.google.android.gms.internal.location;

public interface zzbg {
}
