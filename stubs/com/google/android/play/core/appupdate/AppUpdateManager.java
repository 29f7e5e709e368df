// Stand-in for Play Core's AppUpdateManager and the store behind it. It answers "no update"
// unless a test's own call sets info; it records a started flow and a completed update, and
// passes install states that a test reports to the registered listeners.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    public AppUpdateInfo info = new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN);
    public final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    public boolean flowFails;
    public int flowType = -1;
    public int flowRequestCode;
    public boolean updateCompleted;

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(info);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (flowFails) throw new IntentSender.SendIntentException("The update flow could not start");
        flowType = updateType;
        flowRequestCode = requestCode;
        return true;
    }

    public void completeUpdate() {
        updateCompleted = true;
    }

    /** The store reports a new install state. */
    public void reportInstallStatus(int installStatus) {
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(new InstallState(installStatus));
        }
    }
}
