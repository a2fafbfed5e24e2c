// Stand-in for a UMP (consent SDK) internal interface (zzdr, a supplier), not served by any registry: MultiTypeHandler
// implements it (zza).
package com.google.android.gms.internal.consent_sdk;

public interface zzdr {
    Object zza();
}
