// Stand-in for Google Mobile Ads' AdRequest under its short name, with its builder a.
package d.c.b.b.a;

import com.google.android.gms.ads.AdRequest;

public class d_2 extends AdRequest {
    public static class a {
        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}
