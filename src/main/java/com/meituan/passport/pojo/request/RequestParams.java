package com.meituan.passport.pojo.request;

import java.util.HashMap;

/**
 * A passport request's form parameters: subclasses say when their inputs are complete (isValid),
 * take the inputs' current values (release) and add their fields (addFieldMap).
 */
public class RequestParams extends com.bumptech.glide.load.data.a {

    public boolean isValid() {
        return true;
    }

    public void release() {
    }

    public void addFieldMap(HashMap<String, String> fieldMap) {
        // This calls the parent's own c. Calling this class's c here would call back into
        // addFieldMap without end.
        super.c(fieldMap);
    }

    /**
     * A fresh map on each call, filled down the subclass chain.
     */
    public HashMap<String, String> getParams() {
        HashMap<String, String> fieldMap = new HashMap<>();
        addFieldMap(fieldMap);
        return fieldMap;
    }

    /**
     * These are final, so the base class's hooks always reach isValid, release and addFieldMap;
     * subclasses override those instead.
     */
    @Override
    public final boolean h() {
        return isValid();
    }

    @Override
    public final void u() {
        release();
    }

    @Override
    public final void c(HashMap paramMap) {
        addFieldMap(paramMap);
    }
}
