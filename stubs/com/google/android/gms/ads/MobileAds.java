// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served): an ad
// service, so this stand-in only lets the app's start-up call run; there is no SDK to initialize.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
