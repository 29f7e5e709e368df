// Stand-in for AndroidX Core's ContextCompat: hands on to the framework Context.
package c.h.f;

import android.content.Context;

public class a {
    /** Checks the permission. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
