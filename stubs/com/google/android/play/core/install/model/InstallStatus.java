// Stand-in for Play Core's InstallStatus.
package com.google.android.play.core.install.model;

public interface InstallStatus {
    int UNKNOWN = 0;
    int DOWNLOADING = 2;
    int DOWNLOADED = 11;
}
