// Stand-in for Firebase Realtime Database's DatabaseReference under its short name.
package d.c.c.i;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends l {
    public d_2(List<String> path) {
        super(path, null, null);
    }

    /** The child reference. */
    public d_2 i(String child) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(child);
        return new d_2(childPath);
    }

    /** Orders the children by the value of their child key. */
    public l f(String key) {
        return (l) orderByChild(key);
    }
}
