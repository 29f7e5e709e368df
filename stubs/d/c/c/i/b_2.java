// Stand-in for Firebase Realtime Database's DatabaseError under its short name.
package d.c.c.i;

import com.google.firebase.database.DatabaseError;

public class b_2 extends DatabaseError {
    public b_2(String message) {
        super(message);
    }
}
