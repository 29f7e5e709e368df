/*
 * Shows the result of a grade-to-percentage calculation and lets the user share or rate the app.
 * onCreate reads the course name, the percentage and ten subject and grade pairs from the
 * launching Intent's extras into fields. It shows only the percentage on screen. The share
 * button's click handler reads the same fields later to build a text listing every subject with
 * its grade. The options menu and the on-screen share button are separate paths and send different
 * text.
 */
package com.vallara.firstbell.activity.grade;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.vallara.firstbell.R;

public class ResultGradeActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate from the Intent extras. Any key missing from the extras leaves its
     * field null, and null is then printed as the text "null" in the share message.
     */
    public String percentage,courseName,firstSubject,secondSubject,thirdSubject,fourthSubject,fifthSubject,sixthSubject,seventhSubject,eighthSubject,ninthSubject,tenthSubject;
    public String firstGrade,secondGrade,thirdGrade,fourthGrade,fifthGrade,sixthGrade,seventhGrade,eighthGrade,ninthGrade,tenthGrade;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (the up arrow) closes this screen. The share menu item sends only the string
        // resource, not the computed result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send));
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent,null));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_grade);

        // These keys must match the ones SslcGradeActivity.calculatePercentage puts in its Bundle:
        // "op", "sub", "sub1" to "sub10" and "grade1" to "grade10".
        Bundle bundle = getIntent().getExtras();
        // The sender has already formatted "op" to two decimals, so only the percent sign is
        // appended. For example, "98.89" becomes "98.89%".
        percentage= bundle.getString("op") + "%";
        courseName= bundle.getString("sub");
        firstSubject= bundle.getString("sub1");
        secondSubject= bundle.getString("sub2");
        thirdSubject= bundle.getString("sub3");
        fourthSubject= bundle.getString("sub4");
        fifthSubject= bundle.getString("sub5");
        sixthSubject= bundle.getString("sub6");
        seventhSubject= bundle.getString("sub7");
        eighthSubject= bundle.getString("sub8");
        ninthSubject= bundle.getString("sub9");
        tenthSubject= bundle.getString("sub10");
        firstGrade= bundle.getString("grade1");
        secondGrade= bundle.getString("grade2");
        thirdGrade= bundle.getString("grade3");
        fourthGrade= bundle.getString("grade4");
        fifthGrade= bundle.getString("grade5");
        sixthGrade= bundle.getString("grade6");
        seventhGrade= bundle.getString("grade7");
        eighthGrade= bundle.getString("grade8");
        ninthGrade= bundle.getString("grade9");
        tenthGrade= bundle.getString("grade10");

        ActionBar actionBar = getSupportActionBar();
        // The title string resource is parsed as HTML, so markup inside it is rendered rather than
        // shown literally.
        actionBar.setTitle(Html.fromHtml(getString(R.string.name)));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        ((TextView)findViewById(R.id.op)).setText(percentage);

        // The app-store URI for this package is tried first. If no installed app can handle it,
        // startActivity throws ActivityNotFoundException, and the same listing is opened as a web
        // URL instead.
        findViewById(R.id.rate).setOnClickListener(view -> {
            Toast.makeText(getApplicationContext(), "Loading", Toast.LENGTH_SHORT).show();
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName() + "");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });

        findViewById(R.id.share).setOnClickListener(view -> {

            Intent intent = new Intent(Intent.ACTION_SEND);
            // Builds one plain-text message: a header line with the course name and percentage
            // wrapped in asterisks, then ten blocks of the form "subject, newline, Grade: tab,
            // grade" separated by blank lines. It ends with a promotional line and the store link
            // for this package.
            intent.putExtra(Intent.EXTRA_TEXT,
                    "Hello,\nI obtained my *" + courseName + "\t Percentage " + percentage + "*"+" in simple steps.\n\n" + firstSubject + "\nGrade :\t" + firstGrade + "\n\n" +
                            secondSubject + "\nGrade :\t" + secondGrade + "\n\n" +
                            thirdSubject + "\nGrade :\t" + thirdGrade + "\n\n" +
                            fourthSubject + "\nGrade :\t" + fourthGrade + "\n\n" +
                            fifthSubject + "\nGrade :\t" + fifthGrade + "\n\n" +
                            sixthSubject + "\nGrade :\t" + sixthGrade + "\n\n" +
                            seventhSubject + "\nGrade :\t" + seventhGrade + "\n\n" +
                            eighthSubject + "\nGrade :\t" + eighthGrade + "\n\n" +
                            ninthSubject + "\nGrade :\t" + ninthGrade + "\n\n" +
                            tenthSubject + "\nGrade :\t" + tenthGrade +
                            "\n\n \nThis awesome app for students, it is very easy to use.\n\n\uD83D\uDCE5 *GET IT On Google play Store*\n\n" +
                            "https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.setType("text/plain");
            // The chooser titled "Share Via" lets the user pick which app receives the text.
            startActivity(Intent.createChooser(intent, "Share Via"));
        });

        // The banner ad request is built and loaded in onCreate, and the ads SDK is then
        // initialized with an empty completion callback.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        MobileAds.initialize(this, (initializationStatus) -> { });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating this menu supplies the R.id.share item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.share,menu);
        return super.onCreateOptionsMenu(menu);
    }
}
