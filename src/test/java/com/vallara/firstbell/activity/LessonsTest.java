/*
 * Robolectric tests that start the lesson screens with string extras, tap rows in their lists and
 * check the texts shown and the intents fired. Each test passes DATA to Db.use before it starts a
 * screen that reads lesson data. The start and tap helpers carry the shared setup: build and run
 * an activity, then click a list row.
 */
package com.vallara.firstbell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallara.firstbell.Db;
import com.vallara.firstbell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
    /**
     * Single-quoted JSON. Physics part 2 ('x') comes before part 1 ('y'), and the Malayalam book
     * (key 2) before the English one (key 1), so the ordering assertions below only pass if the
     * screens sort these. Maths has one part and no books.
     */
    static final String DATA = "{'Standard':{'10':{'Physics':{"
            + "'x':{'standard':'10','subject':'Physics','part':2,'videoID':'p2'},"
            + "'y':{'standard':'10','subject':'Physics','part':1,'videoID':'p1'}},'Maths':{'z':{'part':1,'videoID':'m1'}}}},"
            + "'Books':{'10':{'Physics':{'m':{'key':2,'standard':'10','subject':'Physics','part':'1','medium':'Malayalam'},"
            + "'e':{'key':1,'standard':'10','subject':'Physics','part':'1','medium':'English'}}}},"
            + "'Live':{'title':'Live Class','link':'http://live'},'Schedule':{'title':'Schedule','link':'http://table'}}";

    /**
     * Extras are read as alternating name and value pairs, so ("standard", "10") puts standard=10;
     * an odd count throws ArrayIndexOutOfBoundsException at extras[i + 1]. setup() runs the
     * lifecycle through resume, so lists are filled before the test looks at them.
     */
    static <T extends android.app.Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The RecyclerView used here adds one child per adapter item as soon as the adapter is set, so
     * the child index equals the item position.
     */
    static void tap(android.app.Activity activity, int list, int item) {
        ((RecyclerView) activity.findViewById(list)).getChildAt(item).performClick();
    }

    @Test
    public void subjectTapOpensItsVideoList() throws Exception {
        Db.use(DATA);
        SubjectActivity subjects = start(SubjectActivity.class, "standard", "10");
        // Subjects appear in DATA's key order, so row 1 is Maths.
        assertEquals("Physics;Maths;", Db.texts(subjects.findViewById(R.id.rv_list)));
        tap(subjects, R.id.rv_list, 1);
        Intent list = shadowOf(subjects).getNextStartedActivity();
        assertEquals(PlayListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("10", list.getStringExtra("standard"));
        assertEquals("Maths", list.getStringExtra("subject"));
    }

    @Test
    public void webScreensShowTheirPages() throws Exception {
        // WebActivity takes its title and link from extras and needs no data, which is why Db.use
        // can come after it.
        WebActivity web = start(WebActivity.class, "title", "SSLC Result", "link", "http://sslc");
        assertEquals("SSLC Result", web.getActionBar().getTitle());
        assertEquals("http://sslc", shadowOf(web.webView).getLastLoadedUrl());
        Db.use(DATA);
        // Live and Schedule take their links from the Live and Schedule entries of DATA instead of
        // from extras.
        assertEquals("http://live", shadowOf(start(LiveActivity.class).webView).getLastLoadedUrl());
        ScheduleActivity schedule = start(ScheduleActivity.class);
        assertEquals("http://table", shadowOf(schedule.webView).getLastLoadedUrl());
        assertEquals("Schedule", schedule.getActionBar().getTitle());
        assertTrue(schedule.webView.getSettings().getBuiltInZoomControls());
    }

    @Test
    public void videoListOrdersByPartInTwoColumnsAndOpensTheVideo() throws Exception {
        Db.use(DATA);
        PlayListActivity list = start(PlayListActivity.class, "standard", "10", "subject", "Physics");
        RecyclerView videos = list.findViewById(R.id.rv_list);
        // Part 1 comes first although DATA lists part 2 first, so the list is sorted by part.
        assertEquals("Part 1;Part 2;", Db.texts(videos));
        // Two columns come from a vertical grid with two spans, which sets the column count.
        assertEquals(2, videos.getColumnCount());
        assertEquals(View.GONE, list.findViewById(R.id.progress).getVisibility());
        // After sorting, row 1 is part 2, so the extras must name video p2.
        tap(list, R.id.rv_list, 1);
        Intent video = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("10 Physics 2 p2", video.getStringExtra("standard") + " " + video.getStringExtra("subject")
                + " " + video.getStringExtra("part") + " " + video.getStringExtra("videoID"));
        // DATA has no Chemistry videos, so the not-available text replaces the list.
        PlayListActivity empty = start(PlayListActivity.class, "standard", "10", "subject", "Chemistry");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_videoNotAvailable).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void videoScreenPlaysAndLinksTheNeighbouringParts() throws Exception {
        Db.use(DATA);
        // Part 1 is the first Physics part, so there is no previous part to link to.
        PlayVideoActivity video = start(PlayVideoActivity.class,
                "standard", "10", "subject", "Physics", "part", "1", "videoID", "p1");
        assertEquals("p1", video.playerView.player.videoId);
        assertEquals("Class 10 , Part 1", ((TextView) video.findViewById(R.id.tvStandardPart)).getText().toString());
        CardView previous = video.findViewById(R.id.btn_previous);
        assertFalse(previous.isEnabled());
        // A disabled Previous card is greyed to #cccccc, with white text.
        assertEquals(Color.parseColor("#cccccc"), ((ColorDrawable) previous.getBackground()).getColor());
        assertEquals(Color.WHITE, video.previousText.getCurrentTextColor());
        assertTrue(video.nextButton.isEnabled());
        // Next leads to part 2, the neighbour in sorted order, with that part's video ID.
        video.nextButton.performClick();
        Intent next = shadowOf(video).getNextStartedActivity();
        assertEquals("2 p2", next.getStringExtra("part") + " " + next.getStringExtra("videoID"));
        // English (key 1) is listed before Malayalam (key 2), the reverse of DATA, so books are
        // ordered by key.
        assertEquals("English Part 1;Malayalam Part 1;", Db.texts(video.findViewById(R.id.rv_books)));

        // back and share are called with a null view, so neither may use its argument.
        video.back(null);
        Intent back = shadowOf(video).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("10", back.getStringExtra("standard"));
        video.share(null);
        // Share starts a chooser; the shared text sits in the intent wrapped as EXTRA_INTENT.
        Intent share = shadowOf(video).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(video.getString(R.string.send), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void videoScreenWithoutBooksSaysSoAndAnErrorToasts() throws Exception {
        Db.use(DATA);
        // Maths has one part and no books, so Next is disabled and the no-books text shows.
        PlayVideoActivity video = start(PlayVideoActivity.class,
                "standard", "10", "subject", "Maths", "part", "1", "videoID", "m1");
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_NotAvailable).getVisibility());
        assertFalse(video.nextButton.isEnabled());
        // The Physics screen that worked above must now show the error toast.
        Db.unreadable();
        start(PlayVideoActivity.class, "standard", "10", "subject", "Physics", "part", "1", "videoID", "p1");
        assertEquals("Data Not Fetching", ShadowToast.getTextOfLatestToast());
    }
}
