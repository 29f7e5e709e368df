// Stand-in for AndroidX AppCompat's ActionBar under its plain name; c.b.k.a does the work.
package androidx.appcompat.app;

public class ActionBar extends c.b.k.a {
    public ActionBar(android.app.ActionBar bar) {
        super(bar);
    }
}
