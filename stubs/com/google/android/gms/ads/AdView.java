// Stand-in for the Google Mobile Ads SDK (not served here): a blank banner view that layouts
// inflate; it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "stand-in banner: no ad loaded");
    }

    public void destroy() {
    }
}
