// Stand-in for the YouTube Android Player API's state change listener wrapper.
package d.c.b.e.a.g;

import d.c.b.e.a.d_2;

public class o {
    public final p player;
    public final d_2.d_3 listener;

    public o(p player, d_2.d_3 listener) {
        this.player = player;
        this.listener = listener;
    }
}
