// Stand-in for com.google.android.gms.internal.ads.zzfec (a Play-services ads internal, not served):
// app.core.ClashUtilsInstance only creates one and uses none of its members.
package com.google.android.gms.internal.ads;

public class zzfec {
}
