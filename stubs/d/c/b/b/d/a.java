// Stand-in for Google Play services' IObjectWrapper: a binder, and a_2.e1 to wrap one.
package d.c.b.b.d;

import android.os.IBinder;

public class a {
    public final IBinder binder;

    public a(IBinder binder) {
        this.binder = binder;
    }

    public static class a_2 {
        /** Wraps the binder, or gives null for none. */
        public static a e1(IBinder binder) {
            return binder == null ? null : new a(binder);
        }
    }
}
