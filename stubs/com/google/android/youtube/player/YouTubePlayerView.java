// Stand-in for the YouTube Android Player API's YouTubePlayerView. The player is not rebuilt:
// initialising gives a stand-in player (d.c.b.e.a.g.p) and reports success.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import d.c.b.e.a.d_2;
import d.c.b.e.a.g.p;

public class YouTubePlayerView extends View implements d_2.e_2 {
    public final Initializer e = new Initializer();
    public p player;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Initializer {
        /** Initialises a player in the view and reports it to the listener. */
        public void b(YouTubePlayerView view, String developerKey, d_2.b_2 listener) {
            view.player = new p();
            listener.c(view, view.player, false);
        }
    }
}
