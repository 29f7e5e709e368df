package com.vallara.firstbell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallara.firstbell.Db;
import com.vallara.firstbell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static final String RESULTS = "{'Results':{'a':{'key':2,'title':'SSLC','link':'http://s'},"
            + "'b':{'key':1,'title':'Plus Two','link':'http://p'}}}";

    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsFourListsWithResultsOrderedByKey() throws Exception {
        Db.use(RESULTS);
        MainActivity home = start();
        assertEquals("First Bell", home.getActionBar().getTitle().toString());
        assertEquals("1;2;3;4;5;6;7;", Db.texts(home.findViewById(R.id.rv_lpAndUp)));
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
        assertEquals(View.GONE, home.findViewById(R.id.rv_Result).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvResult).getVisibility());
        Db.unreadable();
        start();
        assertEquals("Data Not Fetching", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        Db.use(RESULTS);
        MainActivity home = start();
        ((RecyclerView) home.findViewById(R.id.rv_Result)).getChildAt(0).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Plus Two Result", web.getStringExtra("title"));
        assertEquals("http://p", web.getStringExtra("link"));
        ((RecyclerView) home.findViewById(R.id.rv_lpAndUp)).getChildAt(4).performClick();
        assertEquals("5", shadowOf(home).getNextStartedActivity().getStringExtra("standard"));
        ((RecyclerView) home.findViewById(R.id.rv_HSS)).getChildAt(3).performClick();
        Intent subjects = shadowOf(home).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), subjects.getComponent().getClassName());
        assertEquals("12", subjects.getStringExtra("standard"));
    }
}
