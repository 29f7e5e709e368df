package app.school.home.adapter;

import app.school.home.model.HssStandardItem;
import app.ui.list.adapters.ItemAdapter;

import java.util.ArrayList;

/**
 * Shows the higher standards; a tap reports the position to the listener.
 */
public class HssStandardAdapter extends ItemAdapter {

    public interface OnHssStandardClickListener {
        void onHssStandardClick(int position);
    }

    public final OnHssStandardClickListener listener;
    public final ArrayList<HssStandardItem> standards;

    public HssStandardAdapter(OnHssStandardClickListener listener, ArrayList<HssStandardItem> standards) {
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
        listener.onHssStandardClick(position);
    }
}
