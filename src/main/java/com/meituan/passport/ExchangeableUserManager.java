/*
 * Serves three roles through the shared users field, whose runtime type depends on how the
 * instance was built: a store of recently used accounts (the singleton, holding a BoundedJsonList
 * built with 3), an API error handler bound to an IdentifyVerifyFragment, and a retrofit callback
 * for a token refresh bound to a BackgroundTask that wraps the UserCenterState. The account store
 * moves the latest user to index 0 and hands a serialized snapshot to a worker thread after each
 * change. The error handler turns the error payload into a dialog message, reports metrics, then
 * either shows a dialog or forwards the error. The refresh callback writes a new token into the
 * current user, persists it and publishes an update event; with no token it checks for a stored
 * token and reports failure.
 */
package com.meituan.passport;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageType;
import com.meituan.android.common.babel.Babel;
import com.meituan.metrics.exitinfo.BackgroundTask;
import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.RefreshTokenModule;
import com.meituan.passport.exception.skyeyemonitor.module.SmsLoginModule;
import com.meituan.passport.plugins.TokenCipher;
import com.meituan.passport.pojo.ExchangeableUser;
import com.meituan.passport.pojo.IdentityMessage.AbstractDialogMsg;
import com.meituan.passport.pojo.IdentityMessage.PropertyMessage;
import com.meituan.passport.pojo.IdentityMessage.PropertyReason;
import com.meituan.passport.pojo.Result;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.BoundedJsonList;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.skyeye.library.core.SkyeyeMonitor;

import androidx.fragment.app.FragmentActivity;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

import org.koin.core.instance.c;

import java.util.AbstractCollection;
import java.util.HashMap;

public final class ExchangeableUserManager implements Callback, ApiErrorHandler {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager, list
     * included, to other threads.
     */
    public static volatile ExchangeableUserManager cachedInstance;
    public static ExchangeableUserManager instance;
    /**
     * Typed as Object because each role stores a different object here; each method casts it to
     * the type its role expects, so calling a method on an instance built for another role throws
     * ClassCastException.
     */
    public Object users;

    public ExchangeableUserManager() {
    }

    /**
     * Used for the error-handler and refresh-callback roles, where the argument is the fragment or
     * the BackgroundTask rather than a list.
     */
    public ExchangeableUserManager(Object users) {
        this.users = users;
    }

    public static ExchangeableUserManager getInstance() {
        if (cachedInstance == null) {
            synchronized (ExchangeableUserManager.class) {
                if (cachedInstance == null) {
                    ExchangeableUserManager exchangeableUserManager = new ExchangeableUserManager();
                    // The list is attached before the write to cachedInstance, so no caller of
                    // getInstance sees a manager without a list.
                    if (((BoundedJsonList) exchangeableUserManager.users) == null) {
                        exchangeableUserManager.users = new BoundedJsonList(3);
                    }
                    cachedInstance = exchangeableUserManager;
                }
            }
        }
        return cachedInstance;
    }

    // Keeps tokens out of the log output.
    private static String maskToken(String token) {
        // Null or empty tokens come back unchanged, so logs still show whether a token was absent.
        return TextUtils.isEmpty(token) ? token : "***";
    }

    /**
     * Synchronized with the other list methods so a move-to-front and the snapshot taken for
     * saving cannot interleave.
     */
    public synchronized void addExchangeableUser(User newUser) {
        LoginUtils.logPassport("ExchangeableUserManager.addExchangeableUser", "newUser is: ", newUser != null ? String.valueOf(newUser.id) : "");
        if (newUser == null) {
            return;
        }
        if (((BoundedJsonList) this.users) == null) {
            this.users = new BoundedJsonList(3);
        }
        // Only phone, id, name and avatar are copied from the User; the token is not part of the
        // stored entry.
        ExchangeableUser exchangeableUser = new ExchangeableUser();
        exchangeableUser.phoneNum = newUser.mobile;
        exchangeableUser.userId = newUser.id;
        exchangeableUser.userName = newUser.username;
        exchangeableUser.avatarUrl = newUser.avatarurl;
        // Moves the entry to the front, with a match decided by ExchangeableUser equality: with
        // [B, A], adding A gives [A, B]; adding a new C gives [C, A, B].
        if (!((BoundedJsonList) this.users).contains(exchangeableUser)) {
            ((BoundedJsonList) this.users).add(0, exchangeableUser);
        } else {
            ((BoundedJsonList) this.users).remove(exchangeableUser);
            ((BoundedJsonList) this.users).add(0, exchangeableUser);
        }
        // Every successful add triggers a save, so the stored list follows the in-memory order.
        saveExchangeableUserList();
    }

    public synchronized void saveExchangeableUserList() {
        // A null or empty list is never saved, so this method cannot overwrite stored data with an
        // empty list.
        AbstractCollection list = (BoundedJsonList) this.users;
        if (list != null && list.size() != 0) {
            // The string is built inside the lock, so the worker thread writes a fixed snapshot
            // rather than reading the live list later.
            String boundedJsonList = ((BoundedJsonList) this.users).toString();
            LoginUtils.logPassport("ExchangeableUserManager.saveExchangeableUserList", "", "");
            Jarvis.newThread("passport_exchange_save", new ObjectCallback(boundedJsonList, 0)).start();
        }
    }

    /**
     * Replaces an equal entry at the same position: if the match sits at index 1, the new object
     * goes back to index 1 and the order is kept; an entry not in the list is ignored and nothing
     * is saved.
     */
    public synchronized void updateExchangeableUser(ExchangeableUser exchangeableUser) {
        LoginUtils.logPassport("ExchangeableUserManager.updateExChangeableUser-ExchangeableUser", "user is: ", String.valueOf(exchangeableUser.userId));
        AbstractCollection list = (BoundedJsonList) this.users;
        if (list != null && list.contains(exchangeableUser)) {
            int indexOf = ((BoundedJsonList) this.users).indexOf(exchangeableUser);
            ((BoundedJsonList) this.users).remove(exchangeableUser);
            ((BoundedJsonList) this.users).add(indexOf, exchangeableUser);
            saveExchangeableUserList();
        }
    }

    @Override // com.meituan.passport.converter.ApiErrorHandler
    public boolean handleApiError(ApiException apiException, boolean flag) {
        boolean showDialog = false;
        // -999 stands in for the code when no exception is given and is what gets reported and
        // passed to the dialog.
        int code = apiException != null ? apiException.code : -999;
        // In this role users holds the fragment that asked for identity verification.
        IdentifyVerifyFragment identifyVerifyFragment = (IdentifyVerifyFragment) this.users;
        AbstractDialogMsg abstractDialogMsg = null;
        if (apiException != null && !TextUtils.isEmpty(apiException.data)) {
            String str = apiException.data;
            try {
                JsonElement parse = new JsonParser().parse(str);
                // The payload type is chosen by key: a propertyReason field selects
                // PropertyReason, anything else PropertyMessage; a non-object or malformed payload
                // throws, is logged, and leaves the message null so no dialog appears.
                if (parse.getAsJsonObject().has("propertyReason")) {
                    abstractDialogMsg = new Gson().fromJson(parse, PropertyReason.class);
                    LoginUtils.logPassport("parseProperty", "PropertyReason.result", abstractDialogMsg != null ? abstractDialogMsg.toString() : "");
                } else {
                    abstractDialogMsg = new Gson().fromJson(parse, PropertyMessage.class);
                    LoginUtils.logPassport("parseProperty", "PropertyMessage.result", abstractDialogMsg != null ? abstractDialogMsg.toString() : "");
                }
            } catch (Exception e) {
                LoginUtils.logPassport("parseProperty", "e = ", e.getMessage());
            }
        }
        if (abstractDialogMsg instanceof PropertyReason) {
            // A dialog is shown only when the parsed text is non-empty; an empty reason or message
            // falls back to forwarding the error.
            showDialog = true ^ TextUtils.isEmpty(((PropertyReason) abstractDialogMsg).propertyReason);
        } else if (abstractDialogMsg instanceof PropertyMessage) {
            String propertyMessage = ((PropertyMessage) abstractDialogMsg).propertyMessage;
            LoginUtils.logPassport("sendIdentifyVerificationRequest", "PropertyMessage", propertyMessage);
            showDialog = TextUtils.isEmpty(propertyMessage) ? false : true;
        }
        LoginUtils.logPassport("sendIdentifyVerificationRequest", "isShowDialog", String.valueOf(showDialog));
        if (showDialog) {
            identifyVerifyFragment.showMessageDialog(abstractDialogMsg, code);
        }
        // The verification result is reported for every error, whether or not a dialog is shown.
        PassportReporter.getInstance().reportIdentifyVerification(code, identifyVerifyFragment.getActivity(), identifyVerifyFragment.loginType, identifyVerifyFragment.action);
        if (identifyVerifyFragment.registerUi) {
            PassportReporter reporter = PassportReporter.getInstance();
            FragmentActivity activity2 = identifyVerifyFragment.getActivity();
            String loginType = identifyVerifyFragment.loginType;
            HashMap params = reporter.buildLoginParams(loginType);
            params.put("result", Integer.valueOf(code));
            LoginUtils.reportModelViewWithMap(activity2, "b_group_fak971l4_mv", "c_edycunb", params);
        }
        SmsLoginModule smsLoginModule = (SmsLoginModule) com.huawei.hms.adapter.a.k("identify_verification");
        if (apiException != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("code", Integer.valueOf(apiException.code));
            hashMap.put("message", apiException.getMessage());
            hashMap.put("type", apiException.type);
            int errorCode = apiException.code;
            // Codes map to three report events: 101202, 101203 and 101211 go to the money-check
            // event, 101144 and 101135 to the risk-rejection event, and any other code to the
            // generic failure event.
            if (errorCode == 101202 || errorCode == 101203 || errorCode == 101211) {
                P.H("identify_verification", "identify_verification_moneycheck", "\u4e8c\u6b21\u653e\u53f7\u8d44\u4ea7\u6821\u9a8c", hashMap);
            } else if (errorCode == 101144 || errorCode == 101135) {
                P.H("identify_verification", "identify_verification_risk_rejection", "\u98ce\u63a7\u62d2\u7edd", hashMap);
            } else {
                P.H("identify_verification", "identify_verification_failed", "\u4e8c\u6b21\u653e\u53f7\u5931\u8d25", hashMap);
            }
        }
        // Errors from the three carrier login types get an extra tag before being forwarded, so
        // later handlers can tell them apart.
        if (TextUtils.equals(identifyVerifyFragment.loginType, "china_mobile") || TextUtils.equals(identifyVerifyFragment.loginType, "china_tele") || TextUtils.equals(identifyVerifyFragment.loginType, "china_unicom")) {
            if (apiException != null) {
                apiException.setExtraMessage("operator_login_identify");
            }
        }
        if (!showDialog) {
            identifyVerifyFragment.subject.onError(apiException);
        }
        // The fragment is shown on both paths, after the dialog or the error has been dispatched.
        IdentifyVerifyFragment.showFragment(identifyVerifyFragment);
        return !showDialog;
    }

    @Override // com.sankuai.meituan.retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        // A transport failure is reported with result 4, the same value used when a response
        // carries no token.
        PassportReporter.getInstance().reportRefreshResult(4, UserCenterState.appContext);
        Throwable cause = throwable.getCause();
        LoginUtils.logPassport("UserCenterImpl.refreshToken", "refreshToken failed, exception message = ", cause != null ? cause.getMessage() : "throwable is null");
        RefreshTokenModule refreshTokenModule = (RefreshTokenModule) Babel.getInstance().createModule("refresh_token");
        RefreshTokenModule.reportRefreshTokenFailure(cause);
    }

    @Override // com.sankuai.meituan.retrofit2.Callback
    public void onResponse(Call call, Response response) {
        LoginUtils.logPassport("UserCenterImpl.refreshToken", "refreshToken succeed", null);
        // A failed HTTP status or empty body returns here with no result reported, even though
        // success was already logged above.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            return;
        }
        Result result = (Result) response.body();
        // Only a non-empty token counts as success and is reported with result 3.
        if (!TextUtils.isEmpty(result.getToken())) {
            PassportReporter.getInstance().reportRefreshResult(3, UserCenterState.appContext);
            // In this role users is a BackgroundTask whose secondArg is another BackgroundTask,
            // whose own secondArg is the UserCenterState.
            UserCenterState userCenterState = (UserCenterState) ((BackgroundTask) ((BackgroundTask) this.users).secondArg).secondArg;
            String token = result.getToken();
            String loginAuthTicket = result.getLoginAuthTicket();
            // With no current user nothing is updated, yet the success event below is still sent.
            if (userCenterState.user == null) {
                LoginUtils.logPassport("UserCenterImpl.updateToken", "user is null", "return");
            } else {
                userCenterState.user.token = token;
                userCenterState.user.loginAuthTicket = loginAuthTicket;
                LoginUtils.logPassport("UserCenterImpl.updateToken", "token updates successfully, the new token is : ", maskToken(token));
                LoginUtils.logPassport("UserCenterImpl.updateToken", "token updates successfully, UserCenter token is : ", UserCenter.getInstance(UserCenterState.appContext).getUser() != null ? maskToken(UserCenter.getInstance(UserCenterState.appContext).getUser().token) : "");
                Context context = UserCenterState.appContext;
                User currentUser = userCenterState.user;
                c.K(context, currentUser);
                if (currentUser != null) {
                    TokenCipher tokenCipher = new TokenCipher();
                    CIPStorageCenter storage = c.C(context);
                    // When storage already holds this user's id, the encrypted token and the
                    // current time are written directly; otherwise the token and id are passed to
                    // c.L instead.
                    if (storage != null && storage.isExist("KEY_PASSPORT_USER_ID", StorageType.DEFAULT) && storage.getLong("KEY_PASSPORT_USER_ID", 0L) == currentUser.id) {
                        boolean tokenSaved = storage.setString("KEY_PASSPORT_USER_TOKEN", tokenCipher.encrypt(currentUser.token));
                        boolean timeSaved = storage.setLong("KEY_PASSPORT_LAST_UPDATE_TIME", System.currentTimeMillis());
                        LoginUtils.logPassport("SSOSharePrefrenceHelper.updateSSOToken", "result:", "--updateToken-->" + String.valueOf(tokenSaved) + "--token-->" + maskToken(currentUser.token) + "--tokenUpdateTime-->" + String.valueOf(timeSaved) + "--time-->" + System.currentTimeMillis());
                    } else {
                        c.L(context, currentUser.token, currentUser.id);
                    }
                }
                // The new token is in the user and persisted before the background task starts and
                // the update event is published, so listeners and the cookie update see the new
                // value.
                Jarvis.newThread("thread-refreshLoginAuthTicket", new UserInitTask(userCenterState, 2)).start();
                UserCenter.LoginEvent loginEvent = new UserCenter.LoginEvent(UserCenter.LoginEventType.update, userCenterState.user);
                UserCenterState.userCenterInstance.eventPublishSubject.onNext(loginEvent);
                UserCenterState.userCenterInstance.updateCookies();
            }
            RefreshTokenModule refreshTokenModule = (RefreshTokenModule) com.huawei.hms.adapter.a.k("refresh_token");
            SkyeyeMonitor.sendSuccess("refresh_token", "refresh_token_success", null);
            return;
        }
        // Reached when the body has no token; handled as a failed refresh.
        UserCenterState userCenterState2 = (UserCenterState) ((BackgroundTask) ((BackgroundTask) this.users).secondArg).secondArg;
        CIPStorageCenter storage2 = c.C(UserCenterState.appContext);
        // Defaults to the current time, which is non-zero, so with storage unavailable the
        // stored-token check below is skipped.
        long currentTimeMillis = System.currentTimeMillis();
        if (storage2 != null) {
            currentTimeMillis = storage2.getLong("KEY_PASSPORT_LAST_UPDATE_TIME", 0L);
            LoginUtils.logPassport("SSOSharePrefrenceHelper.getLastUpdateTime", "getLastUpdateTime, lastUpdateTime: ", String.valueOf(currentTimeMillis));
        }
        // Zero is the default of the read above, meaning no last update time was stored.
        if (currentTimeMillis == 0) {
            Context context2 = UserCenterState.appContext;
            TokenCipher tokenCipher2 = new TokenCipher();
            CIPStorageCenter storage3 = c.C(context2);
            if (storage3 != null) {
                String rawToken = storage3.getString("KEY_PASSPORT_USER_TOKEN", "");
                LoginUtils.logPassport("SSOSharePrefrenceHelper.existInPersistence", "get sso token, token: ", maskToken(rawToken));
                // The stored token may be plain or encrypted; it is decrypted only when the cipher
                // recognizes it as encrypted.
                boolean encrypted = tokenCipher2.isEncrypted(rawToken);
                String storedToken = rawToken;
                if (encrypted) {
                    storedToken = tokenCipher2.decrypt(rawToken);
                }
                // With no stored token, the in-memory user's token and id are handed to c.L; a
                // non-empty stored token is left as it is.
                if (TextUtils.isEmpty(storedToken)) {
                    LoginUtils.logPassport("SSOSharePrefrenceHelper.existInPersistence", "false", "");
                    c.L(UserCenterState.appContext, userCenterState2.user.token, userCenterState2.user.id);
                } else {
                    LoginUtils.logPassport("SSOSharePrefrenceHelper.existInPersistence", "true", "");
                }
            } else {
                LoginUtils.logPassport("SSOSharePrefrenceHelper.existInPersistence", "false", "");
                c.L(UserCenterState.appContext, userCenterState2.user.token, userCenterState2.user.id);
            }
        }
        // Every no-token response ends with a result-4 report and a failure report with no cause.
        PassportReporter.getInstance().reportRefreshResult(4, UserCenterState.appContext);
        RefreshTokenModule refreshTokenModule = (RefreshTokenModule) Babel.getInstance().createModule("refresh_token");
        RefreshTokenModule.reportRefreshTokenFailure(null);
    }
}
