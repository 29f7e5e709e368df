/*
 * Builds the home screen: four single-row horizontal lists (standards 1–7, the higher standards,
 * live results from Firebase, and a tools menu), a banner ad, a share action and an exit dialog.
 * Each adapter reports taps through one of the listener interfaces this activity implements, and
 * the handler looks up the item by position in the matching list before starting another activity.
 * Results come from a Firebase query whose listener rebuilds the list on every change and is
 * removed in onDestroy. A Play in-app update check runs at create and again on each resume.
 */
package com.vallara.firstbell.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.vallara.firstbell.R;
import com.vallara.firstbell.activity.grade.SslcGradeActivity;
import com.vallara.firstbell.models.Result;

import app.school.home.adapter.HssStandardAdapter;
import app.school.home.adapter.MenuAdapter;
import app.school.home.adapter.ResultAdapter;
import app.school.home.adapter.StandardAdapter;
import app.school.home.model.HssStandardItem;
import app.school.home.model.MenuItem2;
import app.school.home.model.StandardItem;

import java.util.ArrayList;

/**
 * Each adapter's click callback is this activity, so a position it passes back indexes into the
 * list that the same adapter was built from.
 */
public class MainActivity extends AppCompatActivity implements StandardAdapter.OnStandardClickListener, HssStandardAdapter.OnHssStandardClickListener, ResultAdapter.OnResultClickListener, MenuAdapter.OnMenuClickListener {

    //UpdateAlert
    public InstallStateUpdatedListener installStateListener;
    /**
     * Set in initializeUpdate during onCreate; onResume uses it with no null check and relies on
     * onCreate having run first.
     */
    public AppUpdateManager appUpdateManager;

    //StandardAdapter
    public RecyclerView lowerPrimaryRecycler;
    public RecyclerView.Adapter primaryAdapter;
    /**
     * One field is reused for all four recyclers, but a new GridLayoutManager is created each time
     * because a layout manager can be attached to only one RecyclerView.
     */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * An item's index here equals the adapter position later passed to onStandardClick.
     */
    public ArrayList<StandardItem> standards;
    //HssStandardAdapter
    public RecyclerView hssRecycler;
    public RecyclerView.Adapter hssAdapter;
    public ArrayList<HssStandardItem> hssStandards;
    //ResultAdapter
    public RecyclerView resultRecycler;
    public RecyclerView.Adapter resultAdapter;
    public ArrayList<Result> results;
    /**
     * Kept as fields so onDestroy can detach exactly this listener from exactly this query.
     */
    public Query sort;
    public ValueEventListener resultsListener;
    //MenuAdapter
    public RecyclerView gradeRecycler;
    public RecyclerView.Adapter menuAdapter;
    public ArrayList<MenuItem2> menuItems;
    //AdMob
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Header
        ActionBar actionBar = getSupportActionBar();
        // Html.fromHtml lets the app-name string resource carry markup in the title.
        actionBar.setTitle(Html.fromHtml(getString(R.string.name)));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        //primaryStandard
        lowerPrimaryRecycler = findViewById(R.id.rv_lpAndUp);
        lowerPrimaryRecycler.setHasFixedSize(true);
        //single horizontal row
        layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        lowerPrimaryRecycler.setLayoutManager(layoutManager);
        standards = new ArrayList<>();
        standards.add(new StandardItem("1", R.drawable.online));
        standards.add(new StandardItem("2", R.drawable.onlinee));
        standards.add(new StandardItem("3", R.drawable.online));
        standards.add(new StandardItem("4", R.drawable.onlinee));
        standards.add(new StandardItem("5", R.drawable.online));
        standards.add(new StandardItem("6", R.drawable.onlinee));
        standards.add(new StandardItem("7", R.drawable.online));
        primaryAdapter = new StandardAdapter(this, standards);
        lowerPrimaryRecycler.setAdapter(primaryAdapter);
        //High Secondary
        hssRecycler = findViewById(R.id.rv_HSS);
        hssRecycler.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        hssRecycler.setLayoutManager(layoutManager);
        hssStandards = new ArrayList<>();
        hssStandards.add(new HssStandardItem("8",R.drawable.onlinee));
        hssStandards.add(new HssStandardItem("9", R.drawable.online));
        hssStandards.add(new HssStandardItem("10", R.drawable.onlinee));
        hssStandards.add(new HssStandardItem("12", R.drawable.online));
        hssAdapter = new HssStandardAdapter(this, hssStandards);
        hssRecycler.setAdapter(hssAdapter);
        //GetResult
        resultRecycler = findViewById(R.id.rv_Result);
        resultRecycler.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        resultRecycler.setLayoutManager(layoutManager);
        results = new ArrayList<>();
        //Retrieve Data
        sort = FirebaseDatabase.getInstance().getReference("Results").orderByChild("key");
        // Asks the database client to keep this location synchronized locally while the app runs.
        sort.keepSynced(true);
        resultsListener = sort.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot holds every child rather than a delta, so clearing first keeps
                // each change from appending duplicates to the previous list.
                results.clear();
                // If "Results" has no children, both the row and its tvResult heading are hidden
                // instead of showing an empty strip.
                if (dataSnapshot.exists()){
                    resultRecycler.setVisibility(View.VISIBLE);
                    findViewById(R.id.tvResult).setVisibility(View.VISIBLE);
                    for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                        // Each child is mapped to a Result by its field names and added in query
                        // order, so position n in the adapter is the nth child.
                        Result result = dataSnapshot1.getValue(Result.class);
                        results.add(result);
                    }
                    // A fresh adapter is set on every change instead of notifying the old one, so
                    // the whole row is redrawn.
                    resultAdapter = new ResultAdapter(MainActivity.this, results);
                    resultRecycler.setAdapter(resultAdapter);
                }else {
                    resultRecycler.setVisibility(View.GONE);
                    findViewById(R.id.tvResult).setVisibility(View.GONE);
                }
            }
            @Override
            public void onCancelled(final DatabaseError error) {
                // Only a toast is shown; whatever list was already loaded stays on screen.
                Toast.makeText(MainActivity.this, "Data Not Fetching", Toast.LENGTH_SHORT).show();
            }
        });
        //GetGrade
        gradeRecycler = findViewById(R.id.rv_Grade);
        gradeRecycler.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        gradeRecycler.setLayoutManager(layoutManager);
        menuItems = new ArrayList<>();
        // onMenuClick dispatches on position, so these five entries must stay in this order: 0
        // live, 1 schedule, 2 SSLC calculator, 3 and 4 the +1 and +2 calculators.
        menuItems.add(new MenuItem2("ONLINE CLASS",R.drawable.live));
        menuItems.add(new MenuItem2("live schedule",R.drawable.schedule));
        menuItems.add(new MenuItem2("SSLC % CALCULATOR",R.drawable.calc));
        menuItems.add(new MenuItem2("+1 % CALCULATOR",R.drawable.calc));
        menuItems.add(new MenuItem2("+2 % CALCULATOR",R.drawable.calc));
        menuAdapter = new MenuAdapter(this, menuItems);
        gradeRecycler.setAdapter(menuAdapter);
        //AdMob
        //Init And Request For AdView
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        initializeAdMob();
        // Inıiate Our Updation Check
        initializeUpdate();
    }

    //Give Link To Activity
    @Override
    public void onResultClick(int position) {
        // The tapped result's title gets " Result" appended, so a title "SSLC" is shown in
        // WebActivity as "SSLC Result", and its link is passed for loading.
        Intent intent = new Intent(MainActivity.this, WebActivity.class);
        intent.putExtra("title", results.get(position).getTitle() + " Result");
        intent.putExtra("link", results.get(position).getLink());
        startActivity(intent);
    }

    //Standard Click Item
    @Override
    public void onStandardClick(int position) {
        Intent intent = new Intent(MainActivity.this, SubjectActivity.class);
        // Passes the standard label, not the index: position 0 gives "1", position 6 gives "7".
        intent.putExtra("standard", standards.get(position).standard);
        startActivity(intent);
    }

    //Hss Standard Click Item
    @Override
    public void onHssStandardClick(int position) {
        Intent intent = new Intent(MainActivity.this, SubjectActivity.class);
        // Same lookup on the higher list: position 2 gives "10", position 3 gives "12".
        intent.putExtra("standard", hssStandards.get(position).standard);
        startActivity(intent);
    }

    //Menu Click Item
    @Override
    public void onMenuClick(int position) {
        // Positions 3 and 4 only show a toast, and any position outside 0–4 does nothing.
        if (position == 0) {
            startActivity(new Intent(this, LiveActivity.class));
            // The toast is raised after the activity is started, so it appears over the live
            // screen.
            Toast.makeText(this, "Please switch on speaker", Toast.LENGTH_LONG).show();
        }else if (position == 1){
            Toast.makeText(this, "Zoom in & Zoom out image Using Two Fingers", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(MainActivity.this, ScheduleActivity.class);
            startActivity(intent);
        }else if (position == 2){
            Intent intent = new Intent(MainActivity.this, SslcGradeActivity.class);
            startActivity(intent);
        }else if (position == 3){
            Toast.makeText(this, "Coming Soon", Toast.LENGTH_SHORT).show();
        }else if (position == 4){
            Toast.makeText(this, "Coming Soon", Toast.LENGTH_SHORT).show();
        }
    }

    //AdMob Initialize
    private void initializeAdMob() {
        // The completion callback is empty, so the initialization result is not checked.
        MobileAds.initialize(this, initializationStatus -> {
        });
    }

    //Update Initialization
    private void initializeUpdate() {
        //install state listener
        installStateListener = this::onInstallStateChanged;
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // The lookup is asynchronous and only success is handled; on failure no update prompt
        // appears.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(this::onUpdateInfoLoaded);
    }

    public void onInstallStateChanged(InstallState installState) {
        // Only a finished download reacts; downloading, installing and failed states are ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();
        }
    }

    public void onUpdateInfoLoaded(AppUpdateInfo appUpdateInfo) {
        // When both update types are allowed, the flexible path wins because it is checked first.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // Request for the flexible update
                appUpdateManager.registerListener(installStateListener);
                try {
                    // Request code 530 is the one onActivityResult matches to see how the user
                    // answered the update dialog.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, MainActivity.this, 530);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    // If the flow could not be launched, the registration just made is undone.
                    unregisterInstallListener();
                }
            } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request for immediate update
                startFlexibleUpdate(appUpdateInfo);
            }
        }
    }

    public final void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            // Launches an IMMEDIATE-type flow with the same request code 530; a launch failure is
            // only logged, and no listener is involved.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, 530);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public final void showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the bar up until the user taps Restart or it is dismissed; it is
        // anchored to the window's content root.
        Snackbar snackbar =
                Snackbar.make(
                        getWindow().getDecorView().findViewById(android.R.id.content),
                        "An update has just been downloaded.",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Restart", this::onRestartClicked);
        snackbar.show();
        // Once the download has finished, the install listener is no longer needed, so it is
        // dropped here.
        unregisterInstallListener();
    }

    public void onRestartClicked(View view) {
        // Installs the downloaded update, which restarts the app.
        appUpdateManager.completeUpdate();
    }

    public final void unregisterInstallListener() {
        // Reached from several paths (failed launch, declined dialog, finished download, destroy),
        // so it may run more than once for one registration.
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    //InstallStarter Request
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 530){
            // A cancelled or failed update dialog ends the flexible flow, so the listener
            // registered for it is removed.
            if (resultCode != RESULT_OK) {
                unregisterInstallListener();
            }
        }
    }

    //Share Button
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share, menu);
        // The share menu supplies the R.id.share item that onOptionsItemSelected handles.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.share:
                // Sends the R.string.send text as plain text through a system chooser with no
                // title.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send));
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent,null));
        }
        // The share case also falls through to super after starting the chooser.
        return super.onOptionsItemSelected(item);
    }

    //Back Press Dialog
    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; it always asks first.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setTitle("PADIPPURA - Online School Learning");
        alertDialogBuilder.setMessage("Are you sure you want to exit ?");
        alertDialogBuilder.setPositiveButton("Yes", (dialog, which) -> {
            // "Yes" opens the home screen rather than finishing, so this activity stays in its
            // task.
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
        });
        alertDialogBuilder.setNeutralButton("Rate This App", (dialog, which) -> {
            Toast.makeText(getApplicationContext(), "Loading", Toast.LENGTH_SHORT).show();
            Uri uri;
            Intent intent;
            try {
                // The market scheme opens the store app; when nothing can handle it,
                // ActivityNotFoundException switches to the web address.
                uri = Uri.parse("market://details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                uri = Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName()).append("").toString());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // "No" only closes the dialog and leaves the user on this screen.
        alertDialogBuilder.setNegativeButton("No", (dialog, which) -> dialog.cancel());
        alertDialogBuilder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume so a download that finished while the app was in the
        // background still gets the Restart prompt.
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        showUpdateSnackbar();
                    }
                    // An update already started by the app is relaunched through
                    // startFlexibleUpdate, which opens the IMMEDIATE flow.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        // If an in-app update is already running, resume the update.
                        startFlexibleUpdate(appUpdateInfo);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases the listeners before the activity goes away.
        unregisterInstallListener();
        // Detaching the results listener stops later snapshots from touching this activity's views
        // after it is destroyed.
        sort.removeEventListener(resultsListener);
        super.onDestroy();
    }
}
