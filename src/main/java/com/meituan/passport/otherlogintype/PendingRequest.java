package com.meituan.passport.otherlogintype;

/**
 * A permission dialog request queued for an activity while another dialog is showing (it carries
 * none of the request's arguments).
 */
public final class PendingRequest {
}
