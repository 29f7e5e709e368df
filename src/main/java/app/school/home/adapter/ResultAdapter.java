package app.school.home.adapter;

import com.vallara.firstbell.models.Result;

import app.ui.list.adapters.ItemAdapter;

import java.util.ArrayList;

/**
 * Shows the results by title; a tap reports the position to the listener.
 */
public class ResultAdapter extends ItemAdapter {

    public interface OnResultClickListener {
        void onResultClick(int position);
    }

    public final OnResultClickListener listener;
    public final ArrayList<Result> results;

    public ResultAdapter(OnResultClickListener listener, ArrayList<Result> results) {
        super(results);
        this.listener = listener;
        this.results = results;
    }

    @Override
    public String text(int position) {
        return results.get(position).getTitle();
    }

    @Override
    public void onItemClick(int position) {
        listener.onResultClick(position);
    }
}
