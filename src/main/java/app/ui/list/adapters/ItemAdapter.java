/*
 * Base RecyclerView adapter. Subclasses supply the list, text(position), optionally
 * image(position), and onItemClick(position). onCreateViewHolder inflates R.layout.item into an
 * ItemHolder. onBindViewHolder then fills that holder from these hooks and routes a tap on the row
 * back to onItemClick with the bound position.
 */
package app.ui.list.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallara.firstbell.R;

import java.util.List;

/**
 * Shows each item of a list in R.layout.item, as a text and an image (hidden when there is none),
 * and reports a tap on it by its position.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
    /**
     * Held by reference, so changes the owner makes to this list change what the adapter reports.
     * getItemCount reads its size on every call.
     */
    public final List<? extends T> items;

    public ItemAdapter(List<? extends T> items) {
        this.items = items;
    }

    public abstract String text(int position);

    /**
     * Zero stands for "no drawable". onBindViewHolder then hides the image view instead of loading
     * a resource, which is why text-only subclasses need not override this.
     */
    public int image(int position) {
        return 0;
    }

    public abstract void onItemClick(int position);

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.text.setText(text(position));
        int image = image(position);
        if (image == 0) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setImageResource(image);
        }
        // The listener captures the position passed to this bind, and that value is what
        // onItemClick receives.
        holder.itemView.setOnClickListener(view -> onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final ImageView image;

        public ItemHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            image = itemView.findViewById(R.id.image);
        }
    }
}
