/*
 * Process-wide passport settings held in one lazily created instance, along with the last
 * published user. getInstance fills in defaults on first use: status -1, every flag false and a
 * placeholder app key. reportOuterRequest records whether a request came from outside and, when it
 * did, reports whether login had been initialized.
 */
package com.meituan.passport;

import com.meituan.passport.exception.skyeyemonitor.module.CaptchaModule;
import com.meituan.passport.pojo.User;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

public class PassportConfig {
    public static PassportConfig instance;
    /**
     * -1 means no status has been set; otherwise getStatus returns the stored value unchanged.
     */
    public int status;
    public boolean verbose;
    public String appKey;
    public String joinKey;
    public boolean outerRequest;
    public boolean logEnabled;
    public boolean initialized;
    /** The user as last published after a token or ticket refresh. */
    public volatile User user;

    public static PassportConfig getInstance() {
        if (instance == null) {
            PassportConfig passportConfig = new PassportConfig();
            passportConfig.status = -1;
            passportConfig.verbose = false;
            passportConfig.appKey = "YOUR_APP_KEY";
            passportConfig.outerRequest = false;
            passportConfig.logEnabled = false;
            passportConfig.initialized = false;
            instance = passportConfig;
        }
        return instance;
    }

    public static int getStatus() {
        if (getInstance().status == -1) {
            getInstance();
            return -1;
        }
        return getInstance().status;
    }

    public static void reportOuterRequest(boolean outerRequest) {
        getInstance().outerRequest = outerRequest;
        // Reports are made only when outerRequest is true, and the initialized flag picks
        // normal_login_init or normal_login_not_init as the reported label.
        if (outerRequest && getInstance().initialized) {
            CaptchaModule module = (CaptchaModule) com.huawei.hms.adapter.a.k("outer_request");
            io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.H("outer_request", "normal_login_init", "", null);
            return;
        }
        if (outerRequest) {
            CaptchaModule module = (CaptchaModule) com.huawei.hms.adapter.a.k("outer_request");
            SkyeyeConfig.reportFailure("outer_request", "normal_login_not_init", null);
        }
    }

    /**
     * Writes to the volatile field, so a reader on another thread sees the new user once this
     * returns.
     */
    public void onUserUpdated(User user) {
        this.user = user;
    }
}
