// Stand-in for Play Core's AppUpdateInfo.
package com.google.android.play.core.appupdate;

/**
 * Unlike Play Core's, which apps only get from the manager, this is built directly.
 */
public class AppUpdateInfo {
    public final int updateAvailability;
    public final int installStatus;
    public final int[] allowedTypes;

    public AppUpdateInfo(int updateAvailability, int installStatus, int... allowedTypes) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.allowedTypes = allowedTypes;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        for (int allowed : allowedTypes) {
            if (allowed == updateType) return true;
        }
        return false;
    }
}
