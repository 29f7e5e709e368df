// Stand-in for AndroidX RecyclerView: a GridLayout that makes, binds and adds one view per item
// when an adapter is set, in the rows or columns that its GridLayoutManager gives.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class RecyclerView extends GridLayout {
    public Adapter adapter;
    public LayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean fixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        GridLayoutManager grid = (GridLayoutManager) layout;
        // A vertical list fills its spans as columns, row after row; a horizontal one as rows.
        if (grid.orientation == VERTICAL) {
            setOrientation(HORIZONTAL);
            setColumnCount(grid.spans);
        } else {
            setOrientation(VERTICAL);
            setRowCount(grid.spans);
        }
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public String exceptionLabel() {
        return " " + getClass().getSimpleName() + ", adapter:" + adapter + ", layout:" + layout;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
