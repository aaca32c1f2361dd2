/*
 * A recommended account entry: phone, user id, name, avatar, ticket, login time and two integer
 * flags. It moves between Android components as a Parcelable and turns into JSON text for logging
 * and display. Identity is the user id alone, so equals and hashCode ignore every other field.
 * copyFromUser refreshes an entry from a User, keeping the entry's own values wherever the user's
 * value is empty.
 */
package com.meituan.passport.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.passport.utils.LoginUtils;

import org.json.JSONObject;

public class RecommendBean implements Parcelable {

    public static final Parcelable.Creator<RecommendBean> CREATOR = new Parcelable.Creator<RecommendBean>() {
        @Override
        public RecommendBean createFromParcel(Parcel in) {
            return new RecommendBean(in);
        }

        @Override
        public RecommendBean[] newArray(int size) {
            return new RecommendBean[size];
        }
    };

    public String phoneNum;
    public long userId;
    public String userName;

    public String avatarUrl;
    public String ticket;
    public String loginTime;
    public int isSystemUsername;
    public int createUserApiType;

    public RecommendBean() {
    }

    /**
     * The reads must keep the exact order and types of writeToParcel: phoneNum, userId, userName,
     * avatarUrl, ticket, loginTime, isSystemUsername, createUserApiType. Any change to one method
     * must be made in the other as well.
     */
    public RecommendBean(Parcel in) {
        phoneNum = in.readString();
        userId = in.readLong();
        userName = in.readString();
        avatarUrl = in.readString();
        ticket = in.readString();
        loginTime = in.readString();
        isSystemUsername = in.readInt();
        createUserApiType = in.readInt();
    }

    /**
     * Writes into this object, not into bean, and does nothing if either argument is null. userId,
     * loginTime and createUserApiType always come from bean. isSystemUsername always comes from
     * user.
     */
    public void copyFromUser(RecommendBean bean, User user) {
        if (bean == null || user == null) {
            return;
        }
        LoginUtils.logPassport("RecommendBean.copyFromUser start", "bean=" + bean.toString(), "");
        userId = bean.userId;
        // The TextUtils.isEmpty checks treat both null and "" as missing. For example, a user with
        // mobile "" keeps bean.phoneNum.
        phoneNum = TextUtils.isEmpty(user.mobile) ? bean.phoneNum : user.mobile;
        userName = TextUtils.isEmpty(user.username) ? bean.userName : user.username;
        avatarUrl = TextUtils.isEmpty(user.avatarurl) ? bean.avatarUrl : user.avatarurl;
        ticket = TextUtils.isEmpty(user.loginAuthTicket) ? bean.ticket : user.loginAuthTicket;
        loginTime = bean.loginTime;
        isSystemUsername = user.isSystemUsername;
        createUserApiType = bean.createUserApiType;
        LoginUtils.logPassport("RecommendBean.copyFromUser end", "bean=" + toString(), "");
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries with the same userId are equal even if their names or tickets differ.
        return obj instanceof RecommendBean && ((RecommendBean) obj).userId == this.userId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits, consistent with equals. Example: userId 0x100000005
        // gives 0x100000005 ^ 0x1 = 0x100000004, which casts to 4.
        return (int) (userId ^ (userId >>> 32));
    }

    @Override
    public String toString() {
        JSONObject jsonObject = getJSON();
        String json = "";
        if (jsonObject != null) {
            json = jsonObject.toString();
        }
        return json;
    }

    /**
     * org.json's put with a null value removes the key, so null string fields are absent from the
     * output rather than written as null.
     */
    public JSONObject getJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNum", phoneNum);
            jsonObject.put("userId", userId);
            jsonObject.put("userName", userName);
            jsonObject.put("avatarUrl", avatarUrl);
            jsonObject.put("ticket", ticket);
            jsonObject.put("loginTime", loginTime);
            jsonObject.put("isSystemUsername", isSystemUsername);
            jsonObject.put("createUserApiType", createUserApiType);
        } catch (Exception e) {
            // On failure the partly filled object is still returned after the debug hook runs.
            LoginUtils.throwExceptionIfDebug(e);
        }
        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNum);
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeString(avatarUrl);
        dest.writeString(ticket);
        dest.writeString(loginTime);
        dest.writeInt(isSystemUsername);
        dest.writeInt(createUserApiType);
    }
}
