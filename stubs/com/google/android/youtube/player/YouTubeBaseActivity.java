// Stand-in for the YouTube Android Player API's YouTubeBaseActivity.
package d.c.b.e.a;

import android.app.Activity;

public class b_2 extends Activity {
}
