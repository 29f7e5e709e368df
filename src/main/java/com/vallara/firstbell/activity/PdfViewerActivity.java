/*
 * Shows a PDF whose file path arrives in the "fileDir" intent extra, under the app-name action bar
 * with an up arrow, a banner ad and a share action. onCreate reads the path, sets up the header
 * and ad, then loads the file into the PDFView; the up arrow closes the screen.
 */
package com.vallara.firstbell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.vallara.firstbell.R;

import java.io.File;

public class PdfViewerActivity extends AppCompatActivity {

    public PDFView pdfView;
    public String FILEPATH;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        pdfView = findViewById(R.id.pdfView);
        Intent intent = getIntent();
        // Callers must supply "fileDir"; if the extra is missing, the path is null and new File
        // below throws a NullPointerException.
        FILEPATH = intent.getStringExtra("fileDir");
        //Header
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(Html.fromHtml(getString(R.string.name)));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        //Init And Request For AdView
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        initializeAdMob();
        File file = new File(FILEPATH);
        // The viewer library reads the file from storage; the path must name a readable PDF on the
        // device.
        pdfView.fromFile(file).load();

    }

    //AdMob Initialize
    private void initializeAdMob() {
        MobileAds.initialize(this, initializationStatus -> {
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The up arrow finishes this activity and returns to the previous screen; break keeps
            // it out of the share case.
            case android.R.id.home:
                finish();
                break;
            case R.id.share:
                // Same share behaviour as the home screen: the R.string.send text goes through a
                // chooser with no title.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send));
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent,null));
        }
        return super.onOptionsItemSelected(item);
    }
}
