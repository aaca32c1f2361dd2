/*
 * Encrypts a user-list string with TokenCipher and saves it to CIPStorageCenter when run, with the
 * mode chosen at construction picking the key and write method. A null or empty string is logged
 * and nothing is stored. The exchangeable branch writes with setString and logs its result, while
 * the recommend branch writes with setObject and STORAGE_ONLY.
 */
package com.meituan.passport;

public final class ObjectCallback implements java.lang.Runnable {
    // 0 saves the exchangeable user list, any other value saves the recommend user list
    public final int mode;
    public final String userListString;

    /**
     * Only stores the arguments; nothing is read, encrypted or written until run is called.
     */
    public ObjectCallback(java.lang.String userListString, int mode) {
        this.mode = mode;
        this.userListString = userListString;
    }

    @Override
    public final void run() {
        // The default label has no body and sits just above case 1, so it falls through: mode 5
        // runs the recommend branch exactly as mode 1 does.
        switch (this.mode) {
            case 0:
                java.lang.String userList = this.userListString;
                // TextUtils.isEmpty is true for both null and "", so either one stops here after a
                // log line and leaves storage untouched.
                boolean isEmpty = android.text.TextUtils.isEmpty(userList);
                java.lang.String tag = "SSOSharePrefrenceHelper.saveExchangeableUserList";
                if (isEmpty) {
                    com.meituan.passport.utils.LoginUtils.logPassport(tag, "userListString is empty", "");
                    return;
                }
                // Only the length is logged, e.g. "length=12" for a 12-character list, never the
                // list itself.
                com.meituan.passport.utils.LoginUtils.logPassport(tag, "user list is: ", "length=" + userList.length());
                java.lang.String encrypt = new com.meituan.passport.plugins.TokenCipher().encrypt(userList);
                com.meituan.android.cipstorage.CIPStorageCenter storageCenter = org.koin.core.instance.c.C(com.sankuai.meituan.location.collector.utils.ContextHolder.context);
                // If no storage center comes back, the ciphertext is dropped without any log line.
                if (storageCenter != null) {
                    // The logged value is setString's boolean result as text, "true" or "false".
                    com.meituan.passport.utils.LoginUtils.logPassport(tag, "changeUserList, ", java.lang.String.valueOf(storageCenter.setString("changeUserList", encrypt)));
                    return;
                }
                return;
            default:

            case 1:
                java.lang.String recommendList = this.userListString;
                boolean isEmpty2 = android.text.TextUtils.isEmpty(recommendList);
                java.lang.String recommendTag = "SSOSharePrefrenceHelper.saveRecommendUserList";
                if (isEmpty2) {
                    com.meituan.passport.utils.LoginUtils.logPassport(recommendTag, "userListString is empty", "");
                    return;
                }
                com.meituan.passport.utils.LoginUtils.logPassport(recommendTag, "user list is: ", "length=" + recommendList.length());
                java.lang.String encrypt2 = new com.meituan.passport.plugins.TokenCipher().encrypt(recommendList);
                com.meituan.android.cipstorage.CIPStorageCenter storageCenter2 = org.koin.core.instance.c.C(com.sankuai.meituan.location.collector.utils.ContextHolder.context);
                if (storageCenter2 != null) {
                    com.dianping.nvnetwork.httpdns.DateFormatHolder format = com.meituan.passport.utils.TimestampFormats.timestampFormat;
                    // The write needs a non-null ciphertext and a non-null result from a second
                    // storage lookup; otherwise run returns without storing or logging.
                    if (encrypt2 != null && (storageCenter2 = org.koin.core.instance.c.C(com.sankuai.meituan.location.collector.utils.ContextHolder.context)) != null) {
                        // Success is not logged in this branch, unlike the exchangeable branch.
                        storageCenter2.setObject("recommendUserList", encrypt2, new com.xiaomi.push.E(9), com.meituan.android.cipstorage.StorageType.STORAGE_ONLY);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
