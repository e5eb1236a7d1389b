// Stand-in for com.google.android.gms.internal.measurement.zznl (a Play-services measurement
// internal, not served): what zznk's supplier builds; zza() hands back that built object.
package com.google.android.gms.internal.measurement;

public class zznl {
    public Object zza() {
        return this;
    }
}
