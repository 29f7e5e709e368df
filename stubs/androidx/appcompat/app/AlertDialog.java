// Stand-in for AndroidX AppCompat's AlertDialog: its builder shows a framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        public final AlertController.b_2 a = new AlertController.b_2();
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            a.f = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            a.h = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.j = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.k = text;
            a.l = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.m = text;
            a.n = listener;
            return this;
        }

        public android.app.AlertDialog show() {
            return new android.app.AlertDialog.Builder(context).setTitle(a.f).setMessage(a.h)
                    .setPositiveButton(a.i, a.j).setNegativeButton(a.k, a.l).setNeutralButton(a.m, a.n).show();
        }
    }
}
