// Stand-in for the YouTube Android Player API's argument checks.
package d.c.b.c.u;

public class v {
    /** Returns the text, or throws with the message when it is null or empty. */
    public static String g(String text, Object message) {
        if (text == null || text.isEmpty()) throw new IllegalArgumentException(String.valueOf(message));
        return text;
    }
}
