/*
 * Authentication states a Pike listener moves between: needing auth, failed, or succeeded.
 */
package com.dianping.sdk.pike;

public enum PikeState {
    NeedAuth,
    Fail,
    Success
}
