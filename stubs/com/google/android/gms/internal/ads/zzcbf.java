// Stand-in for com.google.android.gms.internal.ads.zzcbf (a Play-services ads internal, not served):
// the value app.core.ClashUtilsInstance builds from a JSON object; it keeps that object.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class zzcbf {
    private final JSONObject json;

    public zzcbf(JSONObject json) {
        this.json = json;
    }
}
