// Stand-in for the YouTube Android Player API's playback listener wrapper.
package d.c.b.e.a.g;

import d.c.b.e.a.d_2;

public class n {
    public final p player;
    public final d_2.c_2 listener;

    public n(p player, d_2.c_2 listener) {
        this.player = player;
        this.listener = listener;
    }
}
