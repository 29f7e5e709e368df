/*
 * Shows the video parts of one subject for one class as a two-column grid and opens the player for
 * the part the user taps. onCreate reads the standard and subject extras, sets the title, and
 * attaches a database listener whose snapshots refill the shared videos list and attach a new
 * VideoAdapter. onVideoClick reads that same list by adapter position. The query and listener are
 * kept in fields so onDestroy can detach exactly what onCreate attached.
 */
package com.vallara.firstbell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.vallara.firstbell.R;
import com.vallara.firstbell.models.Video;

import app.ui.list.adapters.VideoAdapter;

import java.util.ArrayList;

public class PlayListActivity extends AppCompatActivity implements VideoAdapter.OnItemClickListener {

    /**
     * Holds the rows of the latest snapshot in query order. onVideoClick indexes it with the
     * adapter position, so it must stay the list the current adapter was built from.
     */
    public ArrayList<Video> videos;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public AdView adView;
    /**
     * Kept as fields so onDestroy can remove the same listener from the same query that onCreate
     * registered.
     */
    public Query partQuery;
    public ValueEventListener partListener;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes this screen and share opens a chooser for the plain text in R.string.send.
        // Both cases break out to the superclass call, so the method returns whatever the
        // superclass reports.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
            break;
            case R.id.share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                String shareBody = getResources().getString(R.string.send);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent,null));
            break;
            }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onVideoClick(int pos) {
        // Sends the tapped video's fields to the player screen. part goes as a string, which
        // PlayVideoActivity parses back to an int to find the neighbouring parts.
        Intent intent = new Intent(this, PlayVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("standard", videos.get(pos).getStandard());
        bundle.putString("subject", videos.get(pos).getSubject());
        bundle.putString("part", String.valueOf(videos.get(pos).getPart()));
        bundle.putString("videoID", videos.get(pos).getVideoID());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list);

        // Both extras come from the same launch intent and choose both the database path and the
        // title, e.g. standard "10" and subject "Physics" give the title "Class 10 - Physics".
        Intent stndIntent = getIntent();
        String standard =stndIntent.getStringExtra("standard");

        Intent sbjIntent = getIntent();
        String subject =sbjIntent.getStringExtra("subject");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(Html.fromHtml("<small>Class "+standard+" - "+subject+"</small>"));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setHasFixedSize(true);

        ProgressBar progressBar = findViewById(R.id.progress);

        layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL,false);

        recyclerView.setLayoutManager(layoutManager);

        videos = new ArrayList<Video>();

        // Listens on Standard/<standard>/<subject> ordered by each child's part value, so children
        // arrive in ascending part order. keepSynced is set on the whole standard node, which
        // keeps every subject under it cached locally.
        DatabaseReference standardRef = FirebaseDatabase.getInstance().getReference("Standard").child(standard);
        partQuery = standardRef.child(subject).orderByChild("part");
        standardRef.keepSynced(true);
        partListener = partQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each update rebuilds the list from scratch, so clearing first stops repeated
                // updates from duplicating entries. A fresh adapter is then attached over the same
                // list.
                videos.clear();
                if (dataSnapshot.exists()) {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    for (DataSnapshot snapshots: dataSnapshot.getChildren()) {

                        Video video = snapshots.getValue(Video.class);
                        videos.add(video);
                    }
                    adapter = new VideoAdapter(PlayListActivity.this, videos);
                    recyclerView.setAdapter(adapter);
                }
                else {
                    TextView tvnot = findViewById(R.id.tv_videoNotAvailable);
                    tvnot.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                findViewById(R.id.tv_videoNotAvailable).setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });

        // Starts the ads library and requests a banner for the layout's ad view, independent of
        // the video data.
        MobileAds.initialize(this, initializationStatus -> {});
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Stops the updates that would otherwise keep reaching this screen once it is gone.
        partQuery.removeEventListener(partListener);
        super.onDestroy();
    }
}
