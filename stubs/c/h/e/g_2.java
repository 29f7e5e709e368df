// Stand-in for AndroidX Core's NotificationCompat.BigPictureStyle.
package c.h.e;

import android.graphics.Bitmap;

public class g_2 {
    /** c the picture; d the large icon shown when expanded, used when e is set. */
    public Bitmap c, d;
    public boolean e;
}
