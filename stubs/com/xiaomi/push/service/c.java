package com.xiaomi.push.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served): the job service that wakes
 * the push service; there is no push service here, so a started job has no work left to do.
 */
public class c extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
