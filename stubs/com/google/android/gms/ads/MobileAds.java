// Stand-in for Google Mobile Ads' MobileAds. Ads are not rebuilt: initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(Object initializationStatus);
    }
}
