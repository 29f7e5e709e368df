/*
 * Shows the subjects of the standard named by the "standard" extra as a two-column grid. A value
 * listener on Standard/<standard> rebuilds the shared subjects list from the node's child keys
 * each time data arrives. onMenuClick reads that same list by position to start PlayListActivity.
 * The listener is added in onCreate and removed in onDestroy.
 */
package com.vallara.firstbell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.vallara.firstbell.R;

import app.school.home.adapter.MenuAdapter;
import app.school.home.model.MenuItem2;

import java.util.ArrayList;

/**
 * Lists the subjects of one standard, the child keys of "Standard/<standard>"; clicking one opens
 * PlayListActivity. It expects the "standard" extra.
 */
public class SubjectActivity extends AppCompatActivity implements MenuAdapter.OnMenuClickListener {

    public String standard;
    public RecyclerView recyclerView;
    /**
     * Shared by the listener, the adapter and onMenuClick, so a tapped position indexes the same
     * list the tiles were built from.
     */
    public ArrayList<MenuItem2> subjects = new ArrayList<>();
    public Query subjectsQuery;
    public ValueEventListener subjectsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list);
        standard = getIntent().getStringExtra("standard");
        getSupportActionBar().setTitle(Html.fromHtml("<small>Class " + standard + "</small>"));

        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        // For standard "10" this reads the node Standard/10.
        subjectsQuery = FirebaseDatabase.getInstance().getReference("Standard/" + standard);
        subjectsListener = subjectsQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // onDataChange runs again on every update, so the list is emptied first. Without
                // this, a second update would repeat every subject.
                subjects.clear();
                findViewById(R.id.progress).setVisibility(View.GONE);
                for (DataSnapshot subject : dataSnapshot.getChildren()) {
                    subjects.add(new MenuItem2(subject.getKey(), R.drawable.online));
                }
                // The "not available" text shows only when the node has no children, for example
                // when the standard has no entry.
                findViewById(R.id.tv_videoNotAvailable).setVisibility(subjects.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setAdapter(new MenuAdapter(SubjectActivity.this, subjects));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(SubjectActivity.this, "Data Not Fetching", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onMenuClick(int position) {
        Intent intent = new Intent(this, PlayListActivity.class);
        intent.putExtra("standard", standard);
        // Example: with children Physics and Chemistry, tapping position 1 sends standard "10" and
        // subject "Chemistry".
        intent.putExtra("subject", subjects.get(position).title);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // If the listener is not removed, it keeps receiving updates and touching views after the
        // activity is gone.
        subjectsQuery.removeEventListener(subjectsListener);
        super.onDestroy();
    }
}
