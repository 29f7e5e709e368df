package com.vallara.firstbell.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.vallara.firstbell.models.Result;

/**
 * Shows one web page: the "link" extra, with the "title" extra in the action bar. Subclasses show
 * a Result read from the database instead.
 */
public class WebActivity extends AppCompatActivity {

    public WebView webView;
    public Query resultQuery;
    public ValueEventListener resultListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        load();
    }

    public void load() {
        show(getIntent().getStringExtra("title"), getIntent().getStringExtra("link"));
    }

    public void show(String title, String link) {
        getSupportActionBar().setTitle(title);
        webView.loadUrl(link);
    }

    /** Shows the Result stored at the database path. */
    public void loadResult(String path) {
        resultQuery = FirebaseDatabase.getInstance().getReference(path);
        resultListener = resultQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Result result = dataSnapshot.getValue(Result.class);
                if (result != null) {
                    show(result.getTitle(), result.getLink());
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(WebActivity.this, "Data Not Fetching", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the subclasses that show a Result have a listener.
        if (resultQuery != null) resultQuery.removeEventListener(resultListener);
        super.onDestroy();
    }
}
