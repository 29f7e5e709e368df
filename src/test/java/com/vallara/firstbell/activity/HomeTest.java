package com.vallara.firstbell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallara.firstbell.Db;
import com.vallara.firstbell.R;
import com.vallara.firstbell.activity.grade.SslcGradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric tests of MainActivity. Each test writes a database file, builds the home screen and
 * reads the four lists by their texts. It taps tiles and checks either the started activity's
 * class and extras or the latest toast. It also drives the share item and the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The keys run opposite to the entry order, so the expected order shows sorting by key: b (key
     * 1, Plus Two) before a (key 2, SSLC).
     */
    static final String RESULTS = "{'Results':{'a':{'key':2,'title':'SSLC','link':'http://s'},"
            + "'b':{'key':1,'title':'Plus Two','link':'http://p'}}}";

    MainActivity start() {
        // setup takes the activity through create, start and resume, and the assertions expect the
        // lists to be bound by the time it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsFourListsWithResultsOrderedByKey() throws Exception {
        Db.use(RESULTS);
        MainActivity home = start();
        assertEquals("First Bell", home.getActionBar().getTitle().toString());
        assertEquals("1;2;3;4;5;6;7;", Db.texts(home.findViewById(R.id.rv_lpAndUp)));
        // There is no tile for 11, so the fourth HSS tile is 12.
        assertEquals("8;9;10;12;", Db.texts(home.findViewById(R.id.rv_HSS)));
        assertEquals("Plus Two;SSLC;", Db.texts(home.findViewById(R.id.rv_Result)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvResult).getVisibility());
        assertEquals("ONLINE CLASS;live schedule;SSLC % CALCULATOR;+1 % CALCULATOR;+2 % CALCULATOR;",
                Db.texts(home.findViewById(R.id.rv_Grade)));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rv_Result)).getRowCount());
    }

    @Test
    public void noResultsHideTheListAndAnErrorToasts() throws Exception {
        Db.use("{'Standard':{}}");
        MainActivity home = start();
        // With no Results node, both the results list and its heading are gone.
        assertEquals(View.GONE, home.findViewById(R.id.rv_Result).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvResult).getVisibility());
        Db.unreadable();
        // A database file path that cannot be read makes the read fail, which shows this toast.
        start();
        assertEquals("Data Not Fetching", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        Db.use(RESULTS);
        MainActivity home = start();
        ((RecyclerView) home.findViewById(R.id.rv_Result)).getChildAt(0).performClick();
        // The first result row is Plus Two (key 1). The web screen's title gets " Result"
        // appended.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Plus Two Result", web.getStringExtra("title"));
        assertEquals("http://p", web.getStringExtra("link"));
        ((RecyclerView) home.findViewById(R.id.rv_lpAndUp)).getChildAt(4).performClick();
        // The fifth primary tile (index 4) passes standard "5".
        assertEquals("5", shadowOf(home).getNextStartedActivity().getStringExtra("standard"));
        ((RecyclerView) home.findViewById(R.id.rv_HSS)).getChildAt(3).performClick();
        Intent subjects = shadowOf(home).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), subjects.getComponent().getClassName());
        assertEquals("12", subjects.getStringExtra("standard"));
    }

    @Test
    public void menuTilesOpenTheirScreensOrSayComingSoon() throws Exception {
        Db.use(RESULTS);
        MainActivity home = start();
        String[] screens = {LiveActivity.class.getName(), ScheduleActivity.class.getName(), SslcGradeActivity.class.getName()};
        String[] toasts = {"Please switch on speaker", "Zoom in & Zoom out image Using Two Fingers", "Zoom in & Zoom out image Using Two Fingers"};
        for (int tile = 0; tile < 3; tile++) {
            ((RecyclerView) home.findViewById(R.id.rv_Grade)).getChildAt(tile).performClick();
            // getNextStartedActivity takes each started intent off a queue, so every pass sees
            // only the tile just tapped.
            assertEquals(screens[tile], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals(toasts[tile], ShadowToast.getTextOfLatestToast());
        }
        ((RecyclerView) home.findViewById(R.id.rv_Grade)).getChildAt(4).performClick();
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
        // The fifth tile only shows a toast, and the empty queue shows that nothing was started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void shareAndBackDialog() throws Exception {
        Db.use(RESULTS);
        MainActivity home = start();
        shadowOf(home).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(home.getString(R.string.send),
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button leaves to the home screen through a CATEGORY_HOME intent.
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        String web = "https://play.google.com/store/apps/details?id=com.vallara.firstbell";
        // Registering an activity for the store link and turning on checkActivities makes
        // Robolectric accept only intents that resolve. This confirms that the neutral button's
        // view intent can be started.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        shadowOf(home.getApplication()).checkActivities(true);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());

        // The negative button only dismisses the dialog, and nothing else is started.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
