// Stand-in for Firebase Realtime Database's Query under its short name.
package d.c.c.i;

import com.google.firebase.database.Query;

import java.util.List;

public class l extends Query {
    public l(List<String> path, String orderBy, Double equalTo) {
        super(path, orderBy, equalTo);
    }

    /** Keeps the children whose ordering child equals the number. */
    public l c(double value) {
        return new l(path, orderBy, value);
    }

    /** Keeps the data synced. */
    public void e(boolean keepSynced) {
        keepSynced(keepSynced);
    }
}
