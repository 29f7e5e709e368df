// Stand-in for AndroidX AppCompat's AlertController: only the dialog's parameters (b_2).
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        /** f title, h message; i/j positive, k/l negative, m/n neutral button text and listener. */
        public CharSequence f, h, i, k, m;
        public DialogInterface.OnClickListener j, l, n;
    }
}
