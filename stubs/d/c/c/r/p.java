// Stand-in for Firebase Cloud Messaging's RemoteMessage: its data map and its notification part.
package d.c.c.r;

import java.util.Map;

public class p {
    public final Map<String, String> data;
    public final Notification notification;

    public p(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    /** The data map. */
    public Map<String, String> c() {
        return data;
    }

    /** The notification part, or null. */
    public Notification g() {
        return notification;
    }

    public static class Notification {
        /** a title, b body, c image URL. */
        public final String a, b, c;

        public Notification(String a, String b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
