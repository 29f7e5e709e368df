// Stand-in for Google Play services' checks and logging helpers.
package d.c.b.b.c.n;

import android.util.Log;

public class n {
    /** Returns the reference, or throws with the message when it is null. */
    public static <T> T n1(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    /** Logs the message and the error. */
    public static void Z2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
