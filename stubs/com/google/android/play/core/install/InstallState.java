// Stand-in for Play Core's InstallState.
package com.google.android.play.core.install;

/**
 * Holds only the status, unlike Play Core's InstallState, which also reports an error code and
 * package name.
 */
public class InstallState {
    public final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
