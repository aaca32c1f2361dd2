package com.meituan.android.yoda.util;

import android.content.Context;
import android.media.AudioRecord;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The voice print step's recorder state: the platform recorder and its state, whether it is
 * recording, where the recording goes and what was read, the threads it runs on, its context and
 * the callback told of it.
 */
public class AudioRecorderParams {
    /**
     * Plain holder of public fields. Nothing here creates, starts, stops or releases the recorder
     * or the executors.
     */
    public AudioRecord audioRecord;
    public int recordState;
    public boolean recording;
    public String outputPath;
    public byte[] audioData;
    public ScheduledExecutorService scheduler;
    public ExecutorService workerExecutor;
    public Context context;
    public Object callback;
}
