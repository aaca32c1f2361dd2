package com.meituan.android.common.statistics.exposure;

/**
 * A module's exposure as a container reports it (ops 10012-10014, read with Gson): the id of the
 * exposure it belongs to (mreq_id) and the request, session and page it is counted in.
 */
public class AbstractExposureInfo {
    /**
     * Gson fills fields by these names, so renaming one leaves it unset when read.
     */
    private String mreq_id;
    private String req_id;
    private String msid;
    private String val_cid;

    public String getMreqId() {
        return mreq_id;
    }

    public String getReqId() {
        return req_id;
    }

    public String getMsid() {
        return msid;
    }

    public String getCid() {
        return val_cid;
    }

    /**
     * These overwrite what was read. ExposureInfo uses them to fill a missing request id or
     * session from the page and the current session.
     */
    public void updateReqId(String reqId) {
        this.req_id = reqId;
    }

    public void updateSession(String msid) {
        this.msid = msid;
    }

    public void updateCid(String cid) {
        this.val_cid = cid;
    }
}
