/*
 * Robolectric tests of how MainActivity reacts to in-app update info. Each test sets store.info on
 * the manager from AppUpdateManagerFactory before the activity starts; the checks on store only
 * hold if MainActivity uses that same manager. The tests then read which flow was started and
 * which install listeners are registered. Install statuses are fed through reportInstallStatus,
 * and resume and activity results are driven by hand.
 */
package com.vallara.firstbell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.vallara.firstbell.Db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Joined texts of the message and action that MainActivity appends to its content view once an
     * update is downloaded; tests look for them at the end of the content texts.
     */
    static final String DOWNLOADED = "An update has just been downloaded.;Restart;";
    AppUpdateManager store;
    ActivityController<MainActivity> controller;

    /**
     * info must be set before setup(), because the update check runs while the activity starts. An
     * empty JSON object is passed to Db.use.
     */
    MainActivity start(int availability, int... allowedTypes) throws Exception {
        Db.use("{}");
        store = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication());
        store.info = new AppUpdateInfo(availability, InstallStatus.UNKNOWN, allowedTypes);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    static String content(MainActivity home) {
        return Db.texts(home.findViewById(android.R.id.content));
    }

    @Test
    public void flexibleUpdateStartsThenOffersRestartWhenDownloaded() throws Exception {
        // With both types allowed, the flexible flow is chosen, under request code 530, and an
        // install listener is registered.
        MainActivity home = start(UpdateAvailability.UPDATE_AVAILABLE, AppUpdateType.IMMEDIATE, AppUpdateType.FLEXIBLE);
        assertEquals(AppUpdateType.FLEXIBLE, store.flowType);
        assertEquals(530, store.flowRequestCode);
        assertTrue(store.listeners.contains(home.installStateListener));
        // Only DOWNLOADED brings up the restart prompt, and it also unregisters the listener.
        store.reportInstallStatus(InstallStatus.DOWNLOADING);
        assertFalse(content(home).contains(DOWNLOADED));
        store.reportInstallStatus(InstallStatus.DOWNLOADED);
        assertTrue(content(home).endsWith(DOWNLOADED));
        assertTrue(store.listeners.isEmpty());
        // The last child of the content view is the appended prompt; its child 1 is the Restart
        // action, which must complete the update and remove the prompt.
        ViewGroup content = home.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1).performClick();
        assertTrue(store.updateCompleted);
        assertFalse(content(home).contains(DOWNLOADED));
    }

    @Test
    public void updateAllowingOnlyImmediateStartsAnImmediateFlow() throws Exception {
        // The immediate flow registers no install listener.
        start(UpdateAvailability.UPDATE_AVAILABLE, AppUpdateType.IMMEDIATE);
        assertEquals(AppUpdateType.IMMEDIATE, store.flowType);
        assertTrue(store.listeners.isEmpty());
    }

    @Test
    public void failedOrDeclinedFlowReleasesTheListener() throws Exception {
        MainActivity home = start(UpdateAvailability.UPDATE_AVAILABLE, AppUpdateType.FLEXIBLE);
        // RESULT_OK keeps the listener, since the download goes on; RESULT_CANCELED releases it.
        home.onActivityResult(530, Activity.RESULT_OK, null);
        assertEquals(1, store.listeners.size());
        home.onActivityResult(530, Activity.RESULT_CANCELED, null);
        assertTrue(store.listeners.isEmpty());
        // With flowFails set, loading fresh info must leave no listener registered.
        store.flowFails = true;
        store.info = new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, InstallStatus.UNKNOWN, AppUpdateType.FLEXIBLE);
        home.onUpdateInfoLoaded(store.info);
        assertTrue(store.listeners.isEmpty());
    }

    @Test
    public void noUpdateStartsNothingAndResumeShowsADownloadedUpdateOrResumesOneInProgress() throws Exception {
        MainActivity home = start(UpdateAvailability.UPDATE_NOT_AVAILABLE, AppUpdateType.FLEXIBLE);
        // -1 means no flow was started.
        assertEquals(-1, store.flowType);
        assertFalse(content(home).contains(DOWNLOADED));
        // On resume, a download already finished shows the prompt even when no update is reported
        // as available.
        store.info = new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.DOWNLOADED);
        controller.pause().resume();
        assertTrue(content(home).endsWith(DOWNLOADED));
        // An update already in progress makes resume start the immediate flow again.
        store.info = new AppUpdateInfo(UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, InstallStatus.UNKNOWN);
        controller.pause().resume();
        assertEquals(AppUpdateType.IMMEDIATE, store.flowType);
    }
}
