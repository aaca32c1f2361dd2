/*
 * Sends a JSONObject as its JSON text and parses that text into a new JSONObject on read, yielding
 * null if the text does not parse.
 */
package com.android.meituan.multiprocess.transfer;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonTransfer implements com.android.meituan.multiprocess.transfer.Transfer {
    @Override
    public void write(Object obj, Parcel dest) {
        dest.writeString(obj.toString());
    }

    @Override
    public Object read(Parcel in) {
        try {
            return new JSONObject(in.readString());
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public boolean accepts(Object obj) {
        // Only JSONObject is accepted; a JSONArray is not.
        if (obj instanceof JSONObject) {
            return true;
        }
        return false;
    }
}
