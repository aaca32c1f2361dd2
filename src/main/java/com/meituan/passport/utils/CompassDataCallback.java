/*
 * Handles the compass login-config reply. A successful reply that carries both login and problem
 * lists is saved on a separate thread, and its parts are copied into the shared
 * LoginDynamicConfigUtil. Its getters then answer from memory instead of reading storage. A failed
 * request only logs. A rejected reply changes nothing, so hasCompassData stays false and the
 * getters keep falling back to the stored copy.
 */
package com.meituan.passport.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meituan.passport.pojo.CompassData;
import com.meituan.passport.pojo.LoginConfigResult;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public final class CompassDataCallback implements Callback {
    public final LoginDynamicConfigUtil dynamicConfig;

    public CompassDataCallback(LoginDynamicConfigUtil dynamicConfig) {
        this.dynamicConfig = dynamicConfig;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failed request changes no config field; only the throwable's message is logged.
        LoginUtils.logPassport("LoginDynamicConfigUtil.getCompassData", "response error", t.getMessage());
    }

    @Override
    public void onResponse(Call call, Response rsp) {
        // Accepts only a successful HTTP reply whose body has code 0 and a non-null data block;
        // anything else, such as a body with a non-zero code, is ignored without logging.
        if (rsp != null && rsp.isSuccessful() && rsp.body() != null && ((CompassData) rsp.body()).code == 0
                && ((CompassData) rsp.body()).data != null) {
            CompassData.Data compassData = ((CompassData) rsp.body()).data;
            // Both lists must be present; a reply with login entities but a null problem list is
            // dropped whole, so a partial payload never overwrites the config.
            if (compassData.loginEntities != null && compassData.problemEntities != null) {
                dynamicConfig.hasCompassData = true;
                LoginUtils.logPassport("LoginDynamicConfigUtil.getCompassData", "response succeed", compassData.toString());
                // The storage write runs on its own named thread, and the in-memory fields below
                // are set without waiting for it to finish.
                Jarvis.newThread(CompassDataSaveTask.COMPASS_SAVE_NAME, new CompassDataSaveTask(compassData)).start();
                // The name list and the name-to-extraParam map both come from loginEntities but
                // treat entries differently: an empty name is kept as a map key and dropped from
                // the list.
                dynamicConfig.loginTypeNames = getLoginTypeNames(compassData);
                dynamicConfig.version = compassData.version;
                dynamicConfig.problemEntities = compassData.problemEntities;
                dynamicConfig.extraParams = LoginDynamicConfigUtil.buildExtraParams(compassData);
                if (compassData.loginEntities != null) {
                    LoginConfigResult.OperatorSwitchData switchData = new LoginConfigResult.OperatorSwitchData();
                    List<CompassData.LoginType> loginEntities = compassData.loginEntities;
                    for (CompassData.LoginType loginType : loginEntities) {
                        if (loginType != null) {
                            if (TextUtils.equals(loginType.name, "china_mobile_onekey_login")) {
                                switchData.mobileOperatoeOpen = true;
                            }
                            if (TextUtils.equals(loginType.name, "china_unicom_onekey_login")) {
                                switchData.unicomOperatorOpen = true;
                            }
                            if (TextUtils.equals(loginType.name, "china_telecom_onekey_login")) {
                                switchData.telecomOperatorOpen = true;
                            }
                        }
                    }
                    LoginConfigResult loginConfigResult = new LoginConfigResult();
                    loginConfigResult.operatorSwitchData = switchData;
                }
            }
        }
    }

    @Nullable
    private ArrayList<String> getLoginTypeNames(CompassData.Data compassData) {
        if (compassData.loginEntities == null) {
            return null;
        }
        ArrayList<String> loginTypeNames = new ArrayList();
        List<CompassData.LoginType> loginEntities = compassData.loginEntities;

        for (int i = 0; i < loginEntities.size(); ++i) {
            CompassData.LoginType loginType = loginEntities.get(i);
            if (loginType != null && !TextUtils.isEmpty(loginType.name)) {
                loginTypeNames.add(loginType.name);
            }
        }

        return loginTypeNames;
    }
}
