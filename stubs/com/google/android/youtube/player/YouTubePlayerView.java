// Stand-in for the YouTube Android Player API's YouTubePlayerView. The player is not rebuilt:
// initialising gives a stand-in player, which records the video it is handed, and reports success.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
    public Player player;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        player = new Player();
        listener.onInitializationSuccess(this, player, false);
    }

    public static class Player implements YouTubePlayer {
        public PlaybackEventListener playbackListener;
        public PlayerStateChangeListener stateListener;
        public String videoId;

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
        }
    }
}
