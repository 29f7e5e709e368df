/*
 * Robolectric tests of the SSLC grade calculator and its result screen. calculate picks one grade
 * on all ten paper spinners, presses the button and returns the intent started, which carries the
 * percentage and per-subject grades. The result screen is built from that intent, so the tests for
 * it depend on calculate. Other tests check the grade-to-points table, sharing, rating and the
 * calculator's menu.
 */
package com.vallara.firstbell.activity.grade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Spinner;
import android.widget.TextView;

import com.vallara.firstbell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GradeTest {
    static final int[] SPINNERS = {R.id.grade1, R.id.grade2, R.id.grade3, R.id.grade4, R.id.grade5,
            R.id.grade6, R.id.grade7, R.id.grade8, R.id.grade9, R.id.grade10};

    /**
     * Every spinner gets the same index, so every paper has the same grade.
     */
    static Intent calculate(int grade) {
        SslcGradeActivity calculator = Robolectric.buildActivity(SslcGradeActivity.class).setup().get();
        for (int spinner : SPINNERS) ((Spinner) calculator.findViewById(spinner)).setSelection(grade);
        calculator.findViewById(R.id.btn_grade).performClick();
        return shadowOf(calculator).getNextStartedActivity();
    }

    @Test
    public void gradesGiveThePercentageAndTheResultScreen() {
        assertEquals("100.00", calculate(0).getStringExtra("op"));
        Intent result = calculate(1);
        assertEquals(ResultGradeActivity.class.getName(), result.getComponent().getClassName());
        // Index 1 is grade A (see grade3) on all ten papers, 8 of the 9 points an A+ gives; 80/90
        // = 88.888…, shown to two decimals as 88.89.
        assertEquals("88.89", result.getStringExtra("op"));
        assertEquals("SSLC English A", result.getStringExtra("sub") + " " + result.getStringExtra("sub3")
                + " " + result.getStringExtra("grade3"));
    }

    @Test
    public void eachGradeHasItsPoints() {
        // The calculator is created without a lifecycle, so gradeToPoints must not depend on
        // views.
        SslcGradeActivity calculator = new SslcGradeActivity();
        // Lower-case "a+" gets 0 like D and E, so matching is case sensitive.
        String[] grades = {"A+", "A", "B+", "B", "C+", "C", "D+", "D", "E", "a+"};
        double[] points = {9, 8, 7, 6, 5, 4, 3, 0, 0, 0};
        for (int i = 0; i < grades.length; i++) assertEquals(grades[i], points[i], calculator.gradeToPoints(grades[i]), 0);
    }

    @Test
    public void resultScreenShowsSharesAndRates() {
        ResultGradeActivity result = Robolectric.buildActivity(ResultGradeActivity.class, calculate(1)).setup().get();
        assertEquals("88.89%", ((TextView) result.findViewById(R.id.op)).getText().toString());
        result.findViewById(R.id.share).performClick();
        String text = shadowOf(result).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Hello,\nI obtained my *SSLC\t Percentage 88.89%* in simple steps.\n\n"
                + "First Language (Paper-I)\nGrade :\tA\n\n"));
        assertTrue(text, text.contains("Information Technology\nGrade :\tA\n\n"));

        // startActivity only resolves the market link because a matching activity is registered
        // and checkActivities(true) is turned on.
        Uri market = Uri.parse("market://details?id=com.vallara.firstbell");
        shadowOf(result.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), new ResolveInfo());
        shadowOf(result.getApplication()).checkActivities(true);
        result.findViewById(R.id.rate).performClick();
        assertEquals(market, shadowOf(result).getNextStartedActivity().getData());
    }

    @Test
    public void calculatorMenuSharesAndUpCloses() {
        SslcGradeActivity calculator = Robolectric.buildActivity(SslcGradeActivity.class).setup().get();
        // The share menu item opens a chooser, and Up (android.R.id.home) finishes the calculator.
        shadowOf(calculator).clickMenuItem(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(calculator).getNextStartedActivity().getAction());
        shadowOf(calculator).clickMenuItem(android.R.id.home);
        assertTrue(calculator.isFinishing());
    }
}
