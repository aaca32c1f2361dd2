package com.dianping.sdk.pike.service;

/**
 * A login retry for a client: run as TaskRunnable 24, it logs the client in again.
 */
public class LoginRetryTask {
    public final PikeClient client;

    public LoginRetryTask(PikeClient client) {
        this.client = client;
    }
}
