package app.ui.list.adapters;

import com.vallara.firstbell.models.Book;

import java.util.ArrayList;

/**
 * Shows the text books by medium and part; a tap reports the position to the listener.
 */
public class BookAdapter extends ItemAdapter<Book> {

    public interface OnItemClickListener {
        void onBookClick(int position);
    }

    public final OnItemClickListener listener;

    public BookAdapter(OnItemClickListener listener, ArrayList<Book> books) {
        super(books);
        this.listener = listener;
    }

    @Override
    public String text(int position) {
        return items.get(position).getMedium() + " Part " + items.get(position).getPart();
    }

    @Override
    public void onItemClick(int position) {
        listener.onBookClick(position);
    }
}
