// Stand-in for Firebase Realtime Database's DatabaseReference: a query on a path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {
    public DatabaseReference(List<String> path) {
        super(path, null, null);
    }

    public DatabaseReference child(String child) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(child);
        return new DatabaseReference(childPath);
    }
}
