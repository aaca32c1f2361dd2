/*
 * Request parameters for logging in with a recommended account's auth ticket. It adds the ticket,
 * a confirm flag and a stored SIM mask value to the request fields. It is also written to a Parcel
 * as three length-prefixed key/value sections followed by the ticket.
 */
package com.meituan.passport.pojo.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.pojo.KeyValue;
import com.meituan.passport.utils.LoginUtils;
import com.sankuai.meituan.location.collector.utils.ContextHolder;

import java.util.HashMap;

public class RecommendMobileParams extends MobileParams implements Parcelable {
    public boolean loginAuthConfirm = false;
    public ClickActionHolder authValue;

    public RecommendMobileParams() {
    }

    public RecommendMobileParams(int i) {
    }

    /**
     * Only the auth holder is required; the confirm flag and the stored SIM value are optional.
     */
    @Override
    public final boolean isValid() {
        return authValue != null;
    }

    @Override
    public final void release() {
        if (authValue != null) {
            authValue.refreshValue();
        }
    }

    /**
     * authValue is dereferenced without a check, so isValid() must hold first.
     */
    @Override
    public final void addFieldMap(HashMap<String, String> fieldMap) {
        LoginUtils.logPassport("com.meituan.passport.pojo.request.RecommendMobileParams.addFieldMap",
                "loginAuthConfirm = " + loginAuthConfirm, "");
        com.bumptech.glide.load.data.a.v(authValue.resolvedValue(), "login_auth_ticket", fieldMap);
        // Always writes the flag explicitly, as "1" or "0", rather than omitting it when false.
        if (loginAuthConfirm) {
            fieldMap.put("login_auth_confirm", "1");
        } else {
            fieldMap.put("login_auth_confirm", "0");
        }
        // Reads the shared storage key "Channel.Account.SIMMaskMobile" through the application
        // context in ContextHolder.
        com.bumptech.glide.load.data.a.v(StorageUtil.getSharedValue(ContextHolder.context, "Channel.Account.SIMMaskMobile"), "sim_mask_mobile", fieldMap);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes nothing at all when isValid() is false. Otherwise buildParams() runs before the three
     * lists are read.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (isValid()) {
            buildParams();
            // Each section is a count followed by that many key/value string pairs. A null list is
            // written as count 0, so a reader sees an empty section. For example, two fields
            // become 2, k1, v1, k2, v2.
            if (fieldList != null) {
                dest.writeInt(fieldList.size());
                for (KeyValue keyValue : fieldList) {
                    dest.writeString(keyValue.key);
                    dest.writeString(keyValue.value.resolvedValue());
                }
            } else {
                dest.writeInt(0);
            }
            if (extraList != null) {
                dest.writeInt(extraList.size());
                for (KeyValue keyValue : extraList) {
                    dest.writeString(keyValue.key);
                    dest.writeString(keyValue.value.resolvedValue());
                }
            } else {
                dest.writeInt(0);
            }
            if (headerList != null) {
                dest.writeInt(headerList.size());
                for (KeyValue keyValue : headerList) {
                    dest.writeString(keyValue.key);
                    dest.writeString(keyValue.value.resolvedValue());
                }
            } else {
                dest.writeInt(0);
            }

            // A missing ticket or a null resolved ticket is written as "", so the final string is
            // always present.
            if (authValue != null && authValue.resolvedValue() != null) {
                dest.writeString(authValue.resolvedValue());
            } else {
                dest.writeString("");
            }
        }
    }

    public static final Parcelable.Creator<RecommendMobileParams> CREATOR = (Parcelable.Creator) new androidx.media3.extractor.metadata.scte35.PolymorphicParcelCreator(16);
}
