// Stand-in for Firebase Realtime Database's DataSnapshot under its short name.
package d.c.c.i;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.List;

public class a extends DataSnapshot {
    /** The node: a_4.c.getValue() is the raw value. */
    public final Node a_4 = new Node(this);

    public a(String key, Object value) {
        super(key, value);
    }

    /** The children. */
    public Iterable<a> c() {
        List<a> children = new ArrayList<>();
        for (DataSnapshot child : getChildren()) children.add((a) child);
        return children;
    }

    /** The child at the key. */
    public a a(String key) {
        return (a) child(key);
    }

    /** The raw value. */
    public Object d() {
        return getValue();
    }

    public static class Node {
        public final DataSnapshot c;

        public Node(DataSnapshot c) {
            this.c = c;
        }
    }
}
