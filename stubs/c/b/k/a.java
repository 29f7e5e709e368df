// Stand-in for AndroidX AppCompat's ActionBar under its short name: hands on to the framework
// action bar.
package c.b.k;

public class a {
    public final android.app.ActionBar bar;

    public a(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the title. */
    public void l(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows the home part of the bar. */
    public void j(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }

    /** Shows the logo in the home part. */
    public void i(boolean useLogo) {
        bar.setDisplayUseLogoEnabled(useLogo);
    }

    /** Shows the Up arrow, which selects android.R.id.home. */
    public void h(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }
}
