package com.meituan.passport;

import android.content.Context;
import android.net.Uri;

import com.dianping.titans.utils.CookieUtil;
import com.meituan.passport.api.UserApiFactory;

import com.meituan.passport.pojo.User;

import java.net.HttpCookie;
import java.util.Collections;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;

/**
 * The logged-in user of the app: login success stores the user in UserCenterState and in the
 * single-sign-on store (read back when the app starts again), and publishes a LoginEvent to
 * everyone who listens through loginEventObservable.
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

    public final PublishSubject<LoginEvent> eventPublishSubject = PublishSubject.create();
    /**
     * Taken when the one instance is made, that is on the first getInstance call.
     */
    private final long passportInitTime = System.currentTimeMillis();

    /**
     * Synchronized so the state is set up and the persisted user loaded only once.
     */
    public static synchronized UserCenter getInstance(Context context) {
        if (UserCenterState.userCenterInstance == null) {
            // The application context is kept so an Activity is not held for the process's life;
            // the given context is used only when there is none.
            UserCenterState.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            UserCenterState.instance = new UserCenterState();
            // The persisted user is restored before the instance exists, so the first getUser
            // already sees it.
            UserCenterState.instance.user = PassportUserInfoProvider.getUserFromPersistence(UserCenterState.appContext);
            UserCenterState.userCenterInstance = new UserCenter();
        }
        return UserCenterState.userCenterInstance;
    }

    public static void emitLoginEvent(Subscriber subscriber, LoginEvent loginEvent) {
        // Events are dropped for a subscriber that has already unsubscribed.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(loginEvent);
        }
    }

    public Observable<LoginEvent> loginEventObservable() {
        // Each subscriber gets its own subscription to the subject, tied to it so unsubscribing
        // ends both. As a PublishSubject, it delivers only events after that moment.
        return Observable.create((Observable.OnSubscribe<LoginEvent>) subscriber -> subscriber.add(
                eventPublishSubject.subscribe(new SubscriberAction(subscriber, 0), new SubscriberAction(subscriber, 1))));
    }

    public void loginSuccess(User user) {
        // With no login type or API type given, both are passed as 0.
        loginSuccess(user, 0, 0);
    }

    public void loginSuccess(User user, int loginType) {
        loginSuccess(user, loginType, 0);
    }

    public void loginSuccess(User user, int loginType, int createUserApiType) {
        // The state is set before the stores are written and the event goes out, so listeners
        // calling getUser see the new user. A null user throws at the token read below.
        UserCenterState.instance.user = user;
        org.koin.core.instance.c.K(UserCenterState.appContext, user);
        org.koin.core.instance.c.L(UserCenterState.appContext, user.token, user.id);
        eventPublishSubject.onNext(new LoginEvent(LoginEventType.login, user));
    }

    public boolean isLogin() {
        User user = getUser();
        // A user with a null or empty token does not count as logged in.
        return user != null && user.token != null && !user.token.isEmpty();
    }

    public User getUser() {
        return UserCenterState.instance.user;
    }

    public long getUserId() {
        User user = getUser();
        // Gives -1 when no user is held.
        return user != null ? user.id : -1L;
    }

    public long getPassportInitTime() {
        return passportInitTime;
    }

    /** Puts the user's token into the web view's cookie store ("token" on the passport host), so pages see the refreshed login. */
    public void updateCookies() {
        User user = getUser();
        // Without a user or token, no cookie is written.
        if (user == null || user.token == null) {
            return;
        }
        HttpCookie cookie = new HttpCookie("token", user.token);
        // The cookie's domain is the host of the user API's environment-0 base URL.
        cookie.setDomain(Uri.parse(UserApiFactory.getInstance().getBaseUrl(0)).getHost());
        cookie.setPath("/");
        CookieUtil.setWebViewCookiesForShark(Collections.singletonList(cookie));
    }
}
