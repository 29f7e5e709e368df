package com.vallara.firstbell.activity;

/**
 * Shows the schedule page stored at "Schedule", which zooms with two fingers.
 */
public class ScheduleActivity extends WebActivity {

    @Override
    public void load() {
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        loadResult("Schedule");
    }
}
