// Stand-in for AndroidX AppCompat's AppCompatActivity under its short name.
package c.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
    /** The support action bar. */
    public a v() {
        return getSupportActionBar();
    }
}
