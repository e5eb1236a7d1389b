// Part of the stand-in for the Google Mobile Ads SDK (not served; no class of that SDK): the one
// rule every load follows. The answer comes on the main looper, as the SDK's does; an ad unit id of
// the form ca-app-pub-<digits>/<digits> is filled, any other fails as an invalid request.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.regex.Pattern;

public final class AdLoads {
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    private AdLoads() {
    }

    public static void answer(String adUnitId, Runnable filled, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
                filled.run();
            } else {
                failed.accept(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Invalid ad unit id: " + adUnitId));
            }
        });
    }
}
