// Stand-in for a Google Play services measurement internal (an event parcel, class zzbg as the merged code names it).
package com.google.android.gms.measurement.internal;

public class zzbg {
}
