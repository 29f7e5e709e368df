/*
 * Binds Result objects to ItemAdapter rows, using getTitle as the only text. Because image is not
 * overridden, it returns 0 and the row's image view is hidden. A tap is handed on as its position
 * to the OnResultClickListener.
 */
package app.school.home.adapter;

import com.vallara.firstbell.models.Result;

import app.ui.list.adapters.ItemAdapter;

import java.util.ArrayList;

/**
 * Shows the results by title; a tap reports the position to the listener.
 */
public class ResultAdapter extends ItemAdapter<Result> {

    public interface OnResultClickListener {
        void onResultClick(int position);
    }

    public final OnResultClickListener listener;

    public ResultAdapter(OnResultClickListener listener, ArrayList<Result> results) {
        super(results);
        this.listener = listener;
    }

    @Override
    public String text(int position) {
        return items.get(position).getTitle();
    }

    @Override
    public void onItemClick(int position) {
        listener.onResultClick(position);
    }
}
