package app.school.home.adapter;

import app.school.home.model.StandardItem;
import app.ui.list.adapters.ItemAdapter;

import java.util.ArrayList;

/**
 * Shows the primary standards; a tap reports the position to the listener.
 */
public class StandardAdapter extends ItemAdapter {

    public interface OnStandardClickListener {
        void onStandardClick(int position);
    }

    public final OnStandardClickListener listener;
    public final ArrayList<? extends StandardItem> standards;

    public StandardAdapter(OnStandardClickListener listener, ArrayList<? extends StandardItem> standards) {
        super(standards);
        this.listener = listener;
        this.standards = standards;
    }

    @Override
    public String text(int position) {
        return standards.get(position).standard;
    }

    @Override
    public int image(int position) {
        return standards.get(position).image;
    }

    @Override
    public void onItemClick(int position) {
        listener.onStandardClick(position);
    }
}
