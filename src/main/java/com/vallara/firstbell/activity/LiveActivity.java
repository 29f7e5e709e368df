package com.vallara.firstbell.activity;

/**
 * Shows the live class page stored at "Live".
 */
public class LiveActivity extends WebActivity {

    @Override
    public void load() {
        loadResult("Live");
    }
}
