// Stand-in for the YouTube Android Player API's YouTubeInitializationResult.
package d.c.b.e.a;

public class c_2 {
}
