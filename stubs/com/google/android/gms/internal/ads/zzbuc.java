// Stand-in for com.google.android.gms.internal.ads.zzbuc (a Play-services ads internal, not served):
// the callback app.core.ClashUtilsInstance implements, which turns a JSON object into a value.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface zzbuc {
    Object zza(JSONObject json);
}
