/*
 * Binds StandardItem objects, or a subclass such as HssStandardItem, to ItemAdapter tiles that
 * show the standard label and its drawable. A tap hands its position to the
 * OnStandardClickListener, which looks the item up in the list it supplied.
 */
package app.school.home.adapter;

import app.school.home.model.StandardItem;
import app.ui.list.adapters.ItemAdapter;

import java.util.ArrayList;

/**
 * Shows the primary standards; a tap reports the position to the listener.
 */
public class StandardAdapter extends ItemAdapter<StandardItem> {

    public interface OnStandardClickListener {
        void onStandardClick(int position);
    }

    public final OnStandardClickListener listener;

    public StandardAdapter(OnStandardClickListener listener, ArrayList<? extends StandardItem> standards) {
        super(standards);
        this.listener = listener;
    }

    @Override
    public String text(int position) {
        return items.get(position).standard;
    }

    @Override
    public int image(int position) {
        return items.get(position).image;
    }

    @Override
    public void onItemClick(int position) {
        listener.onStandardClick(position);
    }
}
