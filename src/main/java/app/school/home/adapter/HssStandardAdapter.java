package app.school.home.adapter;

import app.school.home.model.HssStandardItem;

import java.util.ArrayList;

/**
 * Shows the higher standards as StandardAdapter shows the primary ones; a tap reports the position
 * to the listener.
 */
public class HssStandardAdapter extends StandardAdapter {

    public interface OnHssStandardClickListener {
        void onHssStandardClick(int position);
    }

    public HssStandardAdapter(OnHssStandardClickListener listener, ArrayList<HssStandardItem> standards) {
        super(listener::onHssStandardClick, standards);
    }
}
