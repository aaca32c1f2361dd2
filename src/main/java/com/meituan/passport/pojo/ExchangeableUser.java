package com.meituan.passport.pojo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An account the user has signed in with on this device and can switch back to. Two entries are
 * the same account when their user ids match; toString gives the JSON object the stored list
 * keeps.
 */
public class ExchangeableUser {
    public long userId;
    public String phoneNum;
    public String userName;
    public String avatarUrl;

    @Override
    public boolean equals(Object o) {
        // Only userId counts, so a set keeps one entry per account, and an entry with a changed
        // name or avatar still matches the old one.
        return o instanceof ExchangeableUser && ((ExchangeableUser) o).userId == userId;
    }

    @Override
    public int hashCode() {
        // This agrees with equals: the same userId gives the same hash.
        return Long.hashCode(userId);
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("phoneNum", phoneNum);
            json.put("userName", userName);
            json.put("avatarUrl", avatarUrl);
        } catch (JSONException e) {
            // A failed put gives "", never a partly filled object.
            return "";
        }
        return json.toString();
    }
}
