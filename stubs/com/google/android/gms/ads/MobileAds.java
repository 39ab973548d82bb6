// Stand-in for the Google Mobile Ads SDK (not served here): serves no ads and calls no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "stand-in initialized for " + applicationCode);
    }
}
