// Stand-in for AndroidX AppCompat's AlertDialog under its short name; its builder a is the plain one.
package c.b.k;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class g_2 {
    public static class a extends AlertDialog.Builder {
        public a(Context context) {
            super(context);
        }

        /** Shows the dialog. */
        public android.app.AlertDialog b() {
            return show();
        }
    }
}
