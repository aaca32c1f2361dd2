/*
 * Fetches a pair for the given context through a helper and returns its first element as a User,
 * or null when no pair comes back.
 */
package com.meituan.passport;

import android.content.Context;
import android.util.Pair;

import com.meituan.passport.pojo.User;

public class PassportUserInfoProvider {
    public static User getUserFromPersistence(Context context) {
        Pair localStorageUserData = org.koin.core.instance.c.D(context);
        if (localStorageUserData != null) {
            return (User) localStorageUserData.first;
        }
        return null;
    }
}
