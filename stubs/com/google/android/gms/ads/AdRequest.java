// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served): a request
// carries nothing here; the ad unit id alone decides whether a load fills.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code of the error a load with a malformed ad unit id fails with. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
