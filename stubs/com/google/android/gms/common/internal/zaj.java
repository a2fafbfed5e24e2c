// Stand-in for a Google Play services common internal interface (zaj), not in the served play-services-basement:
// MultiTypeHandler implements it as a marker.
package com.google.android.gms.common.internal;

public interface zaj {
}
