/*
 * Implements two Play services interfaces in one class and publishes ready-made shared instances
 * as static fields through the companion object.
 */
package app.core

import com.google.android.gms.internal.ads.zzbuc
import com.google.android.gms.internal.ads.zzcbf
import com.google.android.gms.internal.ads.zzfec
import com.google.android.gms.internal.measurement.zznk
import com.google.android.gms.internal.measurement.zznl
import com.google.android.gms.measurement.internal.zzej
import org.json.JSONObject

/**
 * Shared callback instances handed to Play services internals.
 */
class ClashUtilsInstance : zzbuc, zzej {
    override fun zza(): Any = (zznk.zza.zzb.zza() as zznl).zza()

    /**
     * Wraps the given JSONObject in a new zzcbf on every call, so nothing is cached between calls.
     */
    override fun zza(me: JSONObject): Any = zzcbf(me)

    companion object {
        @JvmField
        val instance = ClashUtilsInstance()

        @JvmField
        val fecInstance = zzfec()

        @JvmField
        val otherInstance = ClashUtilsInstance()
    }
}
