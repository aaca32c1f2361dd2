/*
 * Feeds AbsEnvironment a user id read fresh from UserRepository's login state on every getUid
 * call, and supplies no value from getCh. Nothing is cached, so a change of login state shows up
 * on the next call.
 */
package com.sankuai.alvevex;

import com.meituan.android.common.statistics.Interface.AbsEnvironment;

import models.UserInfo;

import repositories.Authorized;
import repositories.UserRepository;

public final class UidEnvironment extends AbsEnvironment {
    public final UserRepository userRepo;

    public UidEnvironment(UserRepository userRepository) {
        this.userRepo = userRepository;
    }

    @Override
    public final String getCh() {
        return null;
    }

    @Override
    public final String getUid() {
        Authorized authorized;
        UserInfo userInfo;

        Object loginState = userRepo.loginState.getValue();
        if (loginState instanceof Authorized) {
            authorized = (Authorized) loginState;
        } else {
            authorized = null;
        }

        // A null state (instanceof is false for null), a state that is not Authorized, or an
        // Authorized state without user info all yield null; otherwise the id passes through
        // Long.valueOf, so 12345 comes back as "12345".
        if (authorized == null || (userInfo = authorized.getUserInfo()) == null) {
            return null;
        }
        return Long.valueOf(userInfo.getUserId()).toString();
    }
}
