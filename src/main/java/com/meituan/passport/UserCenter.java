package com.meituan.passport;

import com.meituan.passport.pojo.User;

/**
 * The logged-in user of the app: login success stores the user in UserCenterState and publishes a
 * LoginEvent to everyone who listens through loginEventObservable.
 */
public final class UserCenter {

    public enum LoginEventType {
        login, logout, cancel, update
    }

    public static final class LoginEvent {
        public final LoginEventType type;
        public final User user;

        public LoginEvent(LoginEventType type, User user) {
            this.type = type;
            this.user = user;
        }
    }
}
