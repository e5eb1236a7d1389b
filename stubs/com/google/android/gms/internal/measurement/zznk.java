// Stand-in for com.google.android.gms.internal.measurement.zznk (a Play-services measurement
// internal, not served): one shared instance (zza) whose supplier (zzb) builds, on first use, the
// zznl that app.core.ClashUtilsInstance reads.
package com.google.android.gms.internal.measurement;

public final class zznk {
    public static final zznk zza = new zznk();

    public final Supplier zzb = new Supplier();

    private zznk() {
    }

    public static final class Supplier {
        private zznl built;

        private Supplier() {
        }

        public synchronized Object zza() {
            if (built == null) {
                built = new zznl();
            }
            return built;
        }
    }
}
