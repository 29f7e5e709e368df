// Stand-in for AndroidX Core's ActivityCompat: hands on to the framework Activity.
package c.h.e;

import android.app.Activity;

public class a {
    /** Requests the permissions. */
    public static void k(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Whether to show why the permission is needed. */
    public static boolean l(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
