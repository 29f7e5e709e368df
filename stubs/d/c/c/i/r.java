// Stand-in for Firebase Realtime Database's ValueEventListener under its short name.
package d.c.c.i;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public interface r extends ValueEventListener {
    /** The data changed. */
    void b(a snapshot);

    /** The read failed. */
    void a(b_2 error);

    @Override
    default void onDataChange(DataSnapshot snapshot) {
        b((a) snapshot);
    }

    @Override
    default void onCancelled(DatabaseError error) {
        a((b_2) error);
    }
}
