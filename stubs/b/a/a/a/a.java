// Stand-in for Google Mobile Ads' MobileAds under its short name.
package b.a.a.a;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class a {
    /** Initialises the ads. */
    public static void e0(Context context, MobileAds.OnInitializationCompleteListener listener) {
        MobileAds.initialize(context, listener);
    }
}
