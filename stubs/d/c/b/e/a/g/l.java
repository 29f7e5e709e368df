// Stand-in for the YouTube Android Player API's unchecked wrapper of a RemoteException.
package d.c.b.e.a.g;

public class l extends RuntimeException {
    public l(Throwable cause) {
        super(cause);
    }
}
