/*
 * Adapts a list of MenuItem2 to ItemAdapter tiles. Each tile shows the item's title and drawable.
 * A tap is handed on as its position to the OnMenuClickListener given at construction, and that
 * listener reads the item back from the list it passed in.
 */
package app.school.home.adapter;

import app.school.home.model.MenuItem2;
import app.ui.list.adapters.ItemAdapter;

import java.util.ArrayList;

/**
 * Shows menu tiles; a tap reports the position to the listener.
 */
public class MenuAdapter extends ItemAdapter<MenuItem2> {

    public interface OnMenuClickListener {
        void onMenuClick(int position);
    }

    public final OnMenuClickListener listener;

    public MenuAdapter(OnMenuClickListener listener, ArrayList<MenuItem2> menuItems) {
        super(menuItems);
        this.listener = listener;
    }

    @Override
    public String text(int position) {
        return items.get(position).title;
    }

    @Override
    public int image(int position) {
        return items.get(position).image;
    }

    @Override
    public void onItemClick(int position) {
        listener.onMenuClick(position);
    }
}
