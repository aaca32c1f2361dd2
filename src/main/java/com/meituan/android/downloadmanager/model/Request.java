package com.meituan.android.downloadmanager.model;

import android.app.PendingIntent;

/**
 * One download asked of the download service: its task id and the key its callbacks are
 * registered under, where the file comes from and goes, how its notification looks, and its state
 * (1 waiting, 2 waiting for wifi, 3 downloading, 4 paused, 5 done, 6 failed).
 */
public class Request {
    public String requestKey;
    public String taskId;
    public String url;
    public String downloadDir;
    /**
     * Only the codes 1 to 6 listed above have a meaning here. A paused request (4) also carries
     * pauseType.
     */
    public int state;
    /** Why a download stopped: 0 not by the user (a lost connection), so it resumes on wifi. */
    public int pauseType;
    public boolean showNotification;
    public String title;
    public String text;
    public int icon;
    public PendingIntent pendingIntent;
}
