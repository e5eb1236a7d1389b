// Stand-in for com.google.android.gms.measurement.internal.zzej (a Play-services measurement
// internal, not served): the supplier app.core.ClashUtilsInstance implements.
package com.google.android.gms.measurement.internal;

public interface zzej {
    Object zza();
}
