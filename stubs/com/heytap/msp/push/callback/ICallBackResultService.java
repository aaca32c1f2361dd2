package com.heytap.msp.push.callback;

/**
 * Stand-in for the OPPO (HeyTap) push SDK's result callback (not served here): told how a
 * registration ended, with the register id on success (response code 0).
 */
public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);
}
