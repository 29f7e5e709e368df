// Stand-in for Firebase Realtime Database's FirebaseDatabase under its short name.
package d.c.c.i;

import com.google.firebase.database.FirebaseDatabase;

public class g_2 extends FirebaseDatabase {
    /** The database instance. */
    public static g_2 b() {
        return new g_2();
    }

    /** The reference at the path. */
    public d_2 c(String path) {
        return getReference(path);
    }
}
