package com.bumptech.glide.load.data;

import com.meituan.passport.clickaction.ClickActionHolder;

import com.meituan.passport.pojo.KeyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The passport SDK's request base under the short name its callers write: extra parameters by
 * name (putParam or a, m; p is the "loginType" one), a validity check (h) and a refresh of the
 * input values (t) before a request is sent, and the fields it contributes to the form (c, and
 * getParams for the whole form). buildParams also lists the form fields (fieldList), the extra
 * parameters (extraList) and the headers (headerList, none here) for a parcel of the request.
 */
public abstract class a {
    public final HashMap<String, ClickActionHolder> extras = new HashMap<>();
    public List<KeyValue> fieldList;
    public List<KeyValue> extraList;
    public List<KeyValue> headerList;

    /** Puts value under key when there is a value; a missing one leaves the key out. */
    public static void v(Object value, String key, HashMap map) {
        if (value != null) {
            map.put(key, String.valueOf(value));
        }
    }

    public void putParam(String key, ClickActionHolder value) {
        extras.put(key, value);
    }

    public void a(String key, ClickActionHolder value) {
        putParam(key, value);
    }

    public void b(String key, ClickActionHolder value) {
        putParam(key, value);
    }

    public void addParam(String key, ClickActionHolder value) {
        putParam(key, value);
    }

    public ClickActionHolder p() {
        return m("loginType");
    }

    public ClickActionHolder m(String key) {
        return extras.get(key);
    }

    public boolean h() {
        return true;
    }

    public void t() {
        u();
    }

    public void u() {
    }

    public void c(HashMap paramMap) {
        for (java.util.Map.Entry<String, ClickActionHolder> entry : extras.entrySet()) {
            v(entry.getValue().resolvedValue(), entry.getKey(), paramMap);
        }
    }

    /** The form the request sends: the fields c contributes. */
    public HashMap getParams() {
        HashMap paramMap = new HashMap();
        c(paramMap);
        return paramMap;
    }

    /** The form under the short name the open API's callers write (o): getParams. */
    public HashMap o() {
        return getParams();
    }

    /** The form (as getParams), with the field, extra and header lists filled from it. */
    public HashMap buildParams() {
        HashMap<String, String> form = getParams();
        fieldList = new ArrayList<>();
        for (java.util.Map.Entry<String, String> entry : form.entrySet()) {
            fieldList.add(new KeyValue(entry.getKey(), ClickActionHolder.fromValue(entry.getValue())));
        }
        extraList = new ArrayList<>();
        for (java.util.Map.Entry<String, ClickActionHolder> entry : extras.entrySet()) {
            extraList.add(new KeyValue(entry.getKey(), entry.getValue()));
        }
        headerList = new ArrayList<>();
        return form;
    }
}
