// Stand-in for the Firebase Realtime Database client and its server: the data is the JSON tree in
// the file that the system property firebase.database.file names (see Query).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return new DatabaseReference(keys);
    }
}
