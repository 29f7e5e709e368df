// Stand-in for AndroidX RecyclerView's GridLayoutManager: the spans and orientation of a list.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public final int spans;
    public final int orientation;

    public GridLayoutManager(Context context, int spans, int orientation, boolean reverseLayout) {
        this.spans = spans;
        this.orientation = orientation;
    }
}
