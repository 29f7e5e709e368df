// Stand-in for the YouTube Android Player API's player. It records the video it was handed.
package d.c.b.e.a.g;

import android.os.RemoteException;

import d.c.b.e.a.d_2;

public class p implements d_2 {
    public final Service b = new Service();
    public n playbackListener;
    public o stateListener;
    public String videoId;
    public int startMillis;

    public class Service {
        /** Sets the playback event listener. */
        public void M1(n listener) throws RemoteException {
            playbackListener = listener;
        }

        /** Sets the state change listener. */
        public void V6(o listener) throws RemoteException {
            stateListener = listener;
        }

        /** Cues the video. */
        public void N4(String videoId, int startMillis) throws RemoteException {
            p.this.videoId = videoId;
            p.this.startMillis = startMillis;
        }
    }
}
