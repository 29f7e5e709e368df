/*
 * Binds Video objects to ItemAdapter rows labelled "Part " plus getPart, so a video whose part is
 * 2 reads "Part 2". No image is shown. A tap hands its position to
 * OnItemClickListener.onVideoClick.
 */
package app.ui.list.adapters;

import com.vallara.firstbell.models.Video;

import java.util.ArrayList;

/**
 * Shows the videos by part; a tap reports the position to the listener.
 */
public class VideoAdapter extends ItemAdapter<Video> {

    public interface OnItemClickListener {
        void onVideoClick(int position);
    }

    public final OnItemClickListener listener;

    public VideoAdapter(OnItemClickListener listener, ArrayList<Video> videos) {
        super(videos);
        this.listener = listener;
    }

    @Override
    public String text(int position) {
        return "Part " + items.get(position).getPart();
    }

    @Override
    public void onItemClick(int position) {
        listener.onVideoClick(position);
    }
}
