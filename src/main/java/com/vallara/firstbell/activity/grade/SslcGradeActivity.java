/*
 * Computes a percentage from ten subject grades picked in spinners and passes the result to
 * ResultGradeActivity. onCreate sets fixed subject labels, reads them back into strings, and wires
 * the calculate button to calculatePercentage. calculatePercentage reads the spinner selections at
 * click time and maps each one to points through gradeToPoints. It sums the points, scales the
 * total so that ten top grades give 100, then packs the formatted percentage, subjects and grades
 * into extras and starts the result screen. The fields hold the state of the most recent
 * calculation and are overwritten on every click.
 */
package com.vallara.firstbell.activity.grade;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.vallara.firstbell.R;

public class SslcGradeActivity extends AppCompatActivity {

    /**
     * Point values for the ten grades from the last calculation. They are boxed Doubles and are
     * unboxed when summed, so each must be set before the sum runs, which calculatePercentage does
     * just above it.
     */
    public Double firstGradePoints,secondGradePoints,thirdGradePoints,fourthGradePoints,fifthGradePoints,sixthGradePoints,seventhGradePoints,eighthGradePoints,ninthGradePoints ,tenthGradePoints;
    /**
     * Holds 0.0 until the first calculation, then the unrounded percentage.
     */
    public Double percentage=0.0;
    public String firstGrade,secondGrade,thirdGrade,fourthGrade,fifthGrade,sixthGrade,seventhGrade,eighthGrade,ninthGrade,tenthGrade;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

    /**
     * The ten spinners and ten subject names are matched by position: spinner g1 belongs to sub1,
     * and so on. The selections are read here rather than in onCreate, so every click uses the
     * user's current choices.
     */
    public void calculatePercentage(Spinner g1,Spinner g2, Spinner g3,Spinner g4,Spinner g5,Spinner g6,Spinner g7,Spinner g8,Spinner g9,Spinner g10,
                                    String sub1,String sub2,String sub3,String sub4,String sub5,String sub6,String sub7, String sub8,String sub9, String sub10,View view){

        // toString() on the selected item gives the grade label that gradeToPoints compares
        // against, such as "A+".
        firstGrade=g1.getSelectedItem().toString();
        secondGrade=g2.getSelectedItem().toString();
        thirdGrade=g3.getSelectedItem().toString();
        fourthGrade=g4.getSelectedItem().toString();
        fifthGrade=g5.getSelectedItem().toString();
        sixthGrade=g6.getSelectedItem().toString();
        seventhGrade=g7.getSelectedItem().toString();
        eighthGrade=g8.getSelectedItem().toString();
        ninthGrade=g9.getSelectedItem().toString();
        tenthGrade=g10.getSelectedItem().toString();

        firstGradePoints=gradeToPoints(firstGrade);
        secondGradePoints=gradeToPoints(secondGrade);
        thirdGradePoints=gradeToPoints(thirdGrade);
        fourthGradePoints=gradeToPoints(fourthGrade);
        fifthGradePoints=gradeToPoints(fifthGrade);
        sixthGradePoints=gradeToPoints(sixthGrade);
        seventhGradePoints=gradeToPoints(seventhGrade);
        eighthGradePoints=gradeToPoints(eighthGrade);
        ninthGradePoints=gradeToPoints(ninthGrade);
        tenthGradePoints=gradeToPoints(tenthGrade);

        double sum=firstGradePoints + secondGradePoints + thirdGradePoints + fourthGradePoints + fifthGradePoints + sixthGradePoints + seventhGradePoints + eighthGradePoints + ninthGradePoints + tenthGradePoints;
        // Ten subjects at a top value of 9 points give a maximum sum of 90, so dividing by 90 and
        // multiplying by 100 maps that maximum to 100. For example, nine A+ and one A give 81 + 8
        // = 89, and 89 × 100 / 90 = 98.888…
        double perc= sum*100/90;

        percentage=perc;
        // Rounds to two decimals using the default locale, so 98.888… becomes "98.89". This string
        // is sent as-is and the result screen appends "%".
        String op=String.format("%.2f",percentage);

        // A fresh Intent and Bundle are built on each click, so no extras carry over from an
        // earlier calculation.
        Intent res=new Intent(SslcGradeActivity.this,ResultGradeActivity.class);
        Bundle bn=new Bundle();
        bn.putString("op",op);
        // The fixed course name that the result screen puts in the share message header.
        bn.putString("sub","SSLC");
        bn.putString("sub1",sub1);
        bn.putString("sub2",sub2);
        bn.putString("sub3",sub3);
        bn.putString("sub4",sub4);
        bn.putString("sub5",sub5);
        bn.putString("sub6",sub6);
        bn.putString("sub7",sub7);
        bn.putString("sub8",sub8);
        bn.putString("sub9",sub9);
        bn.putString("sub10",sub10);

        bn.putString("grade1",firstGrade);
        bn.putString("grade2",secondGrade);
        bn.putString("grade3",thirdGrade);
        bn.putString("grade4",fourthGrade);
        bn.putString("grade5",fifthGrade);
        bn.putString("grade6",sixthGrade);
        bn.putString("grade7",seventhGrade);
        bn.putString("grade8",eighthGrade);
        bn.putString("grade9",ninthGrade);
        bn.putString("grade10",tenthGrade);

        res.putExtras(bn);
        startActivity(res);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sslc_grade);

        ActionBar actionBar = getSupportActionBar();
        // The title is given as an HTML fragment and parsed, so the small tag shrinks the
        // displayed text.
        actionBar.setTitle(Html.fromHtml("<small>SSLC Percentage Calculator</small>"));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        TextView subject1= findViewById(R.id.subj1);
        TextView subject2= findViewById(R.id.subj2);
        TextView subject3= findViewById(R.id.subj3);
        TextView subject4= findViewById(R.id.subj4);
        TextView subject5= findViewById(R.id.subj5);
        TextView subject6= findViewById(R.id.subj6);
        TextView subject7= findViewById(R.id.subj7);
        TextView subject8= findViewById(R.id.subj8);
        TextView subject9= findViewById(R.id.subj9);
        TextView subject10= findViewById(R.id.subj10);

        //SUBJECTS
        subject1.setText("First Language (Paper-I)");
        subject2.setText("First Language (Paper-II)");
        subject3.setText("English");
        subject4.setText("Hindi (Third language)");
        subject5.setText("Social Science");
        subject6.setText("Physics");
        subject7.setText("Chemistry");
        subject8.setText("Biology");
        subject9.setText("Mathematics");
        subject10.setText("Information Technology");

        // The labels are read back into local strings once, right after being set. The click
        // lambda captures these values, so the subject names sent to the result screen are the
        // ones fixed here.
        String sub1=subject1.getText().toString();
        String sub2=subject2.getText().toString();
        String sub3=subject3.getText().toString();
        String sub4=subject4.getText().toString();
        String sub5=subject5.getText().toString();
        String sub6=subject6.getText().toString();
        String sub7=subject7.getText().toString();
        String sub8=subject8.getText().toString();
        String sub9=subject9.getText().toString();
        String sub10=subject10.getText().toString();
        //GRADES
        Spinner grade1= findViewById(R.id.grade1);
        Spinner grade2= findViewById(R.id.grade2);
        Spinner grade3= findViewById(R.id.grade3);
        Spinner grade4= findViewById(R.id.grade4);
        Spinner grade5= findViewById(R.id.grade5);
        Spinner grade6= findViewById(R.id.grade6);
        Spinner grade7= findViewById(R.id.grade7);
        Spinner grade8= findViewById(R.id.grade8);
        Spinner grade9= findViewById(R.id.grade9);
        Spinner grade10= findViewById(R.id.grade10);

        // The spinners are captured as views rather than values, so calculatePercentage sees
        // whatever is selected at the moment of the click.
        findViewById(R.id.btn_grade).setOnClickListener(view -> calculatePercentage(
                grade1,grade2,grade3,grade4,grade5,grade6,grade7,grade8,grade9, grade10, sub1,sub2,sub3,sub4, sub5,
                sub6,sub7,sub8, sub9,sub10, view));

        // The banner ad request is built and loaded, and the ads SDK is then initialized with an
        // empty completion callback.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        MobileAds.initialize(this, initializationStatus -> {
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share,menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Matching is exact and case-sensitive. A+ through D+ map to 9 down to 3 points. "D" and any
     * unrecognized label both give 0. For example, a selection of "B+" adds 7 points to the sum.
     */
    public double gradeToPoints(String grade) {
        if (grade.equals("A+"))
            return 9;
        else if (grade.equals("A"))
            return 8;
        else if (grade.equals("B+"))
            return 7;
        else if (grade.equals("B"))
            return 6;
        else if (grade.equals("C+"))
            return 5;
        else if (grade.equals("C"))
            return 4;
        else if (grade.equals("D+"))
            return 3;
        else if (grade.equals("D"))
            return 0;
        else
            return 0;
    }

}
