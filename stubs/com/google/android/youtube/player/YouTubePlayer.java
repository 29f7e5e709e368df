// Stand-in for the YouTube Android Player API's YouTubePlayer and its listener types.
package d.c.b.e.a;

public interface d_2 {
    /** Hears how initialising a player ended. */
    interface b_2 {
        void a(e_2 provider, d.c.b.e.a.c_2 result);

        void c(e_2 provider, d_2 player, boolean wasRestored);
    }

    /** Hears playback events. */
    interface c_2 {
    }

    /** Hears player state changes. */
    interface d_3 {
    }

    /** Provides players. */
    interface e_2 {
    }
}
