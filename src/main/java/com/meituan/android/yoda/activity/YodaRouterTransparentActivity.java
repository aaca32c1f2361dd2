/*
 * Reads verification options from the query string of the launch URI, packs the display options
 * into a JSON object, sets the network environment on PluginManager and starts YodaConfirm for the
 * given request code. The same parsing runs from onCreate, and again from onResume after
 * onNewIntent has stored a newer intent. If setup throws, a JSON result with code 2 and the
 * exception text is published through JsHandlerFactory. A timeout runnable is posted one second
 * after each onStop until cancelTimeout removes it and drops it. A static helper broadcasts a
 * result intent that only this app's package receives.
 */
package com.meituan.android.yoda.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.H;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.metrics.exitinfo.DispatchRunnable;
import com.meituan.android.yoda.YodaUIConfig;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.plugins.PluginManager;
import com.sankuai.gn.android.intermedia.StringResourceIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.slf4j.helpers.h;

public class YodaRouterTransparentActivity extends AppCompatActivity {
    private static final String TAG = "YodaRouterTransparentActivity";
    /**
     * Raw static list shared by every instance of the class; getInstances hands out this same
     * object and clearInstances empties it in place.
     */
    public static ArrayList instances = new ArrayList();
    /**
     * Handler on the main looper, used to post timeoutTask and to remove it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted with a one-second delay in each onStop while non-null; cancelTimeout removes it and
     * sets it to null, after which onStop posts nothing.
     */
    public DispatchRunnable timeoutTask = new DispatchRunnable(11, this);
    /**
     * Set by onNewIntent and cleared by onResume once it has rerun handleWebCall, so new URI data
     * is handled once, when the activity comes back to the front.
     */
    public boolean newIntentReceived = false;
    /**
     * Request code of the most recently handled URI; null when that URI has no requestCode
     * parameter.
     */
    public String requestCode = null;

    /**
     * Adds window flag 67108864 (FLAG_TRANSLUCENT_STATUS) before super.onCreate and ignores any
     * failure from it. It then locks the screen to portrait (value 1) and handles the launch
     * intent at once.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        try {
            getWindow().addFlags(67108864);
        } catch (Exception ignored) {
        }
        super.onCreate(bundle);
        h.v(TAG, "onCreate, setRequestedOrientation SCREEN_ORIENTATION_PORTRAIT");
        setRequestedOrientation(1);
        handleWebCall();
    }

    /**
     * Repeated calls do nothing after the first, because the field is null by then; a null field
     * also stops later onStop calls from posting the task again.
     */
    public final void cancelTimeout() {
        if (this.timeoutTask != null) {
            this.mainHandler.removeCallbacks(this.timeoutTask);
            this.timeoutTask = null;
        }
    }

    /**
     * Falls back to the default only when the key is absent. For "?errorActionTitle=" the
     * parameter is an empty string, which is returned as is; the later isEmpty check then leaves
     * errorActionTitle out of the UI config instead of sending the default.
     */
    private static String queryOrDefault(Uri uri, String key, String defaultValue) {
        String value = uri.getQueryParameter(key);
        return value != null ? value : defaultValue;
    }

    /**
     * Does nothing unless the intent carries non-empty URI data: no confirmation starts and
     * nothing is published. Most options are parsed in their own try block, so a bad value for one
     * key falls back to its default without affecting the others.
     */
    public final void handleWebCall() {
        String faceFaqContact = "";
        Uri data = getIntent().getData();
        if (data != null && !TextUtils.isEmpty(data.toString())) {
            JSONObject callbackData = new JSONObject();
            // Stored on the field before any check. When it is empty the parsing below still runs,
            // but no confirmation starts and no callback is published.
            String requestCodeParam = data.getQueryParameter("requestCode");
            this.requestCode = requestCodeParam;
            String action = data.getQueryParameter("action");
            String title = data.getQueryParameter("title");
            String content = data.getQueryParameter("content");
            String imgUrl = data.getQueryParameter("imgUrl");
            // Both sizes share one try block. With imgWidth=300 and no imgHeight, parseInt(null)
            // throws on the height and both values are reset to 240, discarding the parsed width.
            int imgWidth = 240;
            int imgHeight = 240;
            try {
                imgWidth = Integer.parseInt(data.getQueryParameter("imgWidth"));
                imgHeight = Integer.parseInt(data.getQueryParameter("imgHeight"));
            } catch (Exception e) {
                e.printStackTrace();
                imgHeight = 240;
                imgWidth = 240;
            }
            String btnText = data.getQueryParameter("btnText");
            String imgFilterColor = "";
            String titleColor = data.getQueryParameter("titleColor");
            String contentColor = data.getQueryParameter("contentColor");
            String btnColor = data.getQueryParameter("btnColor");
            String btnBgColor = data.getQueryParameter("btnBgColor");
            String btnCornerRadius = data.getQueryParameter("btnCornerRadius");
            String pColor1 = data.getQueryParameter("pColor1");
            String pColor2 = data.getQueryParameter("pColor2");
            String pColor3 = data.getQueryParameter("pColor3");
            String pColor4 = data.getQueryParameter("pColor4");
            // An absent key yields null here, overwriting the empty default; the isEmpty checks
            // below treat null and empty alike and leave the key out.
            try {
                imgFilterColor = data.getQueryParameter("imgFilterColor");
            } catch (Exception ignored) {
            }
            String btnBgColor1 = "";
            try {
                btnBgColor1 = data.getQueryParameter("btnBgColor1");
            } catch (Exception ignored) {
            }
            String btnBgColor2 = "";
            try {
                btnBgColor2 = data.getQueryParameter("btnBgColor2");
            } catch (Exception ignored) {
            }
            // Zero means unset: a missing or unparsable titleFontSize stays 0 and is left out of
            // the UI config.
            int titleFontSize = 0;
            try {
                titleFontSize = Integer.parseInt(data.getQueryParameter("titleFontSize"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Keeps 15 when the value is missing, unparsable or 0, so contentFontSize is always
            // written; any other number, negative ones included, replaces it.
            int contentFontSize = 15;
            try {
                int parsedContentFontSize = Integer.parseInt(data.getQueryParameter("contentFontSize"));
                if (parsedContentFontSize != 0) {
                    contentFontSize = parsedContentFontSize;
                }
            } catch (Exception ignored) {
            }
            // An explicit 0 becomes 19, while a missing or unparsable value stays 0 and the key is
            // omitted: btnFontSize=0 sends 19, no btnFontSize sends nothing.
            int btnFontSize = 0;
            try {
                int parsedBtnFontSize = Integer.parseInt(data.getQueryParameter("btnFontSize"));
                if (parsedBtnFontSize == 0) {
                    parsedBtnFontSize = 19;
                }
                btnFontSize = parsedBtnFontSize;
            } catch (Exception ignored) {
            }
            String naviBarColor = data.getQueryParameter("naviBarColor");
            String naviBarTitle = data.getQueryParameter("naviBarTitle");
            // An absent or empty title falls back to the yoda_verify string resource, which is
            // then used for both the UI config and the toolbar title.
            if (TextUtils.isEmpty(naviBarTitle)) {
                naviBarTitle = getString(StringResourceIds.yoda_verify);
            }
            String naviBarTitleColor = data.getQueryParameter("naviBarTitleColor");
            String naviBarItemColor = data.getQueryParameter("naviBarItemColor");
            String naviBarRightItemColor = data.getQueryParameter("naviBarRightItemColor");
            String naviBarRightItemText = data.getQueryParameter("naviBarRightItemText");
            String backgroundColor = data.getQueryParameter("backgroundColor");
            // Boolean.parseBoolean gives true only for the text "true" in any letter case; absence
            // or any other value gives false.
            boolean ignoreFaceGuide = Boolean.parseBoolean(data.getQueryParameter("ignoreFaceGuide"));
            // The literal defaults here and below apply only when the key is missing; an empty
            // value is kept (see queryOrDefault).
            String cancelActionTitle = "返回";
            try {
                cancelActionTitle = queryOrDefault(data, "cancelActionTitle", cancelActionTitle);
            } catch (Exception ignored) {
            }
            String cancelActionJumpUrl = "";
            try {
                // The query key is read with URL in upper case, and the same spelling is used when
                // writing it into the UI config.
                cancelActionJumpUrl = data.getQueryParameter("cancelActionJumpURL");
            } catch (Exception ignored) {
            }
            String errorActionJumpUrl = "";
            try {
                errorActionJumpUrl = data.getQueryParameter("errorActionJumpURL");
            } catch (Exception ignored) {
            }
            String errorActionTitle = "退出";
            try {
                errorActionTitle = queryOrDefault(data, "errorActionTitle", errorActionTitle);
            } catch (Exception ignored) {
            }
            String faceFaqActionTitle = "人脸验证遇到问题";
            try {
                faceFaqActionTitle = queryOrDefault(data, "faceFaqActionTitle", faceFaqActionTitle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String faceFaqActionTitleColor = "#FE8C00";
            try {
                faceFaqActionTitleColor = queryOrDefault(data, "faceFaqActionTitleColor", faceFaqActionTitleColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Missing or non-numeric values keep 14; an explicit 0 is accepted and then leaves the
            // key out of the config.
            int faceFaqActionTitleFontSize = 14;
            try {
                faceFaqActionTitleFontSize = Integer.parseInt(data.getQueryParameter("faceFaqActionTitleFontSize"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            String faceFaqActionRef = "http://verify.example/faceHelp";
            try {
                faceFaqActionRef = queryOrDefault(data, "faceFaqActionRef", faceFaqActionRef);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Overwrites the empty value set at the top of the method, becoming null when the key
            // is absent.
            try {
                faceFaqContact = data.getQueryParameter("faceFaqContact");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String userProtocolUrlTextColor = "#FE8C00";
            try {
                userProtocolUrlTextColor = queryOrDefault(data, "userProtocolUrlTextColor", userProtocolUrlTextColor);
            } catch (Exception ignored) {
            }
            String userProtocolUrl = "http://verify.example/faceProtocol";
            try {
                userProtocolUrl = queryOrDefault(data, "userProtocolUrl", userProtocolUrl);
            } catch (Exception ignored) {
            }
            String userProtocolUrlText = "《人脸识别服务通用规则》";
            try {
                userProtocolUrlText = queryOrDefault(data, "userProtocolUrlText", userProtocolUrlText);
            } catch (Exception ignored) {
            }
            String userProtocolBubbleText = "请先阅读法务协议";
            try {
                userProtocolBubbleText = queryOrDefault(data, "userProtocolBubbleText", userProtocolBubbleText);
            } catch (Exception ignored) {
            }
            // Stays true unless a non-empty value is given; any text other than "true" (case
            // ignored), such as "no", turns the entry off.
            boolean showFaqEntry = true;
            try {
                String showFaqEntryParam = data.getQueryParameter("faceFaqShowFaqEntry");
                if (!TextUtils.isEmpty(showFaqEntryParam)) {
                    showFaqEntry = Boolean.parseBoolean(showFaqEntryParam);
                }
            } catch (Exception ignored) {
            }
            // Stays -1 when missing or unparsable and is passed as is to the theme of the business
            // UI config.
            int themeResId = -1;
            try {
                themeResId = Integer.parseInt(data.getQueryParameter("themeResId"));
            } catch (Exception ignored) {
            }
            // Defaults to 1, and both a parse failure and an explicit 0 map to 1: env=2 stays 2,
            // env=0 becomes 1, while negative values pass through.
            int env = 1;
            try {
                env = Integer.parseInt(data.getQueryParameter("env"));
                h.v(TAG, "handleWebCall, env = ".concat(String.valueOf(env)));
            } catch (Exception e) {
                e.printStackTrace();
                h.v(TAG, "handleWebCall, parse env error.");
                env = 1;
            }
            if (env == 0) {
                env = 1;
            }
            // An empty action becomes yoda_default_callback, so the callback JSON always names an
            // action.
            if (TextUtils.isEmpty(action)) {
                action = "yoda_default_callback";
            }
            // callbackData is shared by the response handler created below and by the failure
            // path, so both carry the same action and requestCode.
            try {
                callbackData.put("action", action);
                callbackData.put("requestCode", this.requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a request code nothing further happens, not even an error callback.
            if (!TextUtils.isEmpty(this.requestCode)) {
                try {
                    // A new config carrying env is set on the PluginManager singleton on every
                    // call, and only then is init called.
                    PluginManager pluginManager = PluginManager.instance;
                    ConfirmPluginConfig confirmPluginConfig = new ConfirmPluginConfig();
                    confirmPluginConfig.netEnv = env;
                    pluginManager.setConfig(confirmPluginConfig);
                    pluginManager.init();
                    // Obtained for this activity together with a handler that holds callbackData.
                    YodaConfirm confirm = YodaConfirm.getInstance(this,
                            new ConfirmResponseHandler(0, this, callbackData));
                    // A failure while filling this object is only printed; keys added before it
                    // remain and the confirmation still starts.
                    JSONObject uiConfig = new JSONObject();
                    try {
                        // In org.json a put with a null value removes the key, so an absent
                        // parameter is simply missing from the config, while an empty one is
                        // stored as an empty string.
                        uiConfig.put("title", title);
                        uiConfig.put("content", content);
                        uiConfig.put("btnText", btnText);
                        uiConfig.put("imgUrl", imgUrl);
                        uiConfig.put("titleColor", titleColor);
                        uiConfig.put("contentColor", contentColor);
                        uiConfig.put("btnColor", btnColor);
                        uiConfig.put("btnBgColor", btnBgColor);
                        uiConfig.put("btnCornerRadius", btnCornerRadius);
                        // From here on, string options are written only when non-empty, so neither
                        // null nor empty values reach the config.
                        if (!TextUtils.isEmpty(pColor1)) {
                            uiConfig.put("pColor1", pColor1);
                        }
                        if (!TextUtils.isEmpty(pColor2)) {
                            uiConfig.put("pColor2", pColor2);
                        }
                        if (!TextUtils.isEmpty(pColor3)) {
                            uiConfig.put("pColor3", pColor3);
                        }
                        if (!TextUtils.isEmpty(pColor4)) {
                            uiConfig.put("pColor4", pColor4);
                        }
                        // Only positive sizes are sent; given the 240 fallback, this drops only
                        // explicit zero or negative values.
                        if (imgWidth > 0) {
                            uiConfig.put("imgWidth", imgWidth);
                        }
                        if (imgHeight > 0) {
                            uiConfig.put("imgHeight", imgHeight);
                        }
                        if (!TextUtils.isEmpty(imgFilterColor)) {
                            uiConfig.put("imgFilterColor", imgFilterColor);
                        }
                        if (!TextUtils.isEmpty(btnBgColor1)) {
                            uiConfig.put("btnBgColor1", btnBgColor1);
                        }
                        if (!TextUtils.isEmpty(btnBgColor2)) {
                            uiConfig.put("btnBgColor2", btnBgColor2);
                        }
                        if (titleFontSize != 0) {
                            uiConfig.put("titleFontSize", titleFontSize);
                        }
                        if (contentFontSize != 0) {
                            uiConfig.put("contentFontSize", contentFontSize);
                        }
                        if (btnFontSize != 0) {
                            uiConfig.put("btnFontSize", btnFontSize);
                        }
                        if (!TextUtils.isEmpty(naviBarColor)) {
                            uiConfig.put("naviBarColor", naviBarColor);
                        }
                        if (!TextUtils.isEmpty(naviBarTitle)) {
                            uiConfig.put("naviBarTitle", naviBarTitle);
                        }
                        if (!TextUtils.isEmpty(naviBarTitleColor)) {
                            uiConfig.put("naviBarTitleColor", naviBarTitleColor);
                        }
                        if (!TextUtils.isEmpty(naviBarItemColor)) {
                            uiConfig.put("naviBarItemColor", naviBarItemColor);
                        }
                        if (!TextUtils.isEmpty(naviBarRightItemColor)) {
                            uiConfig.put("naviBarRightItemColor", naviBarRightItemColor);
                        }
                        if (!TextUtils.isEmpty(naviBarRightItemText)) {
                            uiConfig.put("naviBarRightItemText", naviBarRightItemText);
                        }
                        if (!TextUtils.isEmpty(backgroundColor)) {
                            uiConfig.put("backgroundColor", backgroundColor);
                        }
                        if (!TextUtils.isEmpty(cancelActionTitle)) {
                            uiConfig.put("cancelActionTitle", cancelActionTitle);
                        }
                        if (!TextUtils.isEmpty(cancelActionJumpUrl)) {
                            uiConfig.put("cancelActionJumpURL", cancelActionJumpUrl);
                        }
                        if (!TextUtils.isEmpty(errorActionJumpUrl)) {
                            uiConfig.put("errorActionJumpURL", errorActionJumpUrl);
                        }
                        if (!TextUtils.isEmpty(errorActionTitle)) {
                            uiConfig.put("errorActionTitle", errorActionTitle);
                        }
                        if (!TextUtils.isEmpty(faceFaqActionTitle)) {
                            uiConfig.put("faceFaqActionTitle", faceFaqActionTitle);
                        }
                        if (!TextUtils.isEmpty(faceFaqActionTitleColor)) {
                            uiConfig.put("faceFaqActionTitleColor", faceFaqActionTitleColor);
                        }
                        if (faceFaqActionTitleFontSize != 0) {
                            uiConfig.put("faceFaqActionTitleFontSize", faceFaqActionTitleFontSize);
                        }
                        if (!TextUtils.isEmpty(faceFaqActionRef)) {
                            uiConfig.put("faceFaqActionRef", faceFaqActionRef);
                        }
                        if (!TextUtils.isEmpty(faceFaqContact)) {
                            uiConfig.put("faceFaqContact", faceFaqContact);
                        }
                        if (!TextUtils.isEmpty(userProtocolUrl)) {
                            uiConfig.put("userProtocolUrl", userProtocolUrl);
                        }
                        if (!TextUtils.isEmpty(userProtocolUrlTextColor)) {
                            uiConfig.put("userProtocolUrlTextColor", userProtocolUrlTextColor);
                        }
                        if (!TextUtils.isEmpty(userProtocolBubbleText)) {
                            uiConfig.put("userProtocolBubbleText", userProtocolBubbleText);
                        }
                        if (!TextUtils.isEmpty(userProtocolUrlText)) {
                            uiConfig.put("userProtocolUrlText", userProtocolUrlText);
                        }
                        // Both flags are always written, even at their default values.
                        uiConfig.put("faceFaqShowFaqEntry", showFaqEntry);
                        uiConfig.put("ignoreFaceGuide", ignoreFaceGuide);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Starts from the default YodaUIConfig, then overrides the JSON options,
                    // toolbar title and theme id.
                    YodaUIConfig businessUIConfig = YodaUIConfig.createDefault();
                    businessUIConfig.uiConfig = uiConfig;
                    businessUIConfig.toolbarTitle = naviBarTitle;
                    businessUIConfig.theme = themeResId;
                    // The config is registered first, and startConfirm is then called on the value
                    // that registration returns.
                    confirm.registerBusinessUIConfig(businessUIConfig).startConfirm(this.requestCode);
                    h.v(TAG, "handleWebCall = true");
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        callbackData.put("code", 2);
                        callbackData.put("message", e.toString());
                        JsHandlerFactory.publish(callbackData);
                    } catch (Exception publishError) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sends a broadcast with action com.meituan.android.yoda.result, limited by setPackage to the
     * activity's own package. errorCode is always set; requestCode and responseCode only when
     * non-empty; e_code and e_msg only when an error is given.
     */
    public static void broadcastResult(YodaRouterTransparentActivity activity, int errorCode, String requestCode,
            String responseCode, com.meituan.android.yoda.retrofit.Error error) {
        Intent intent = new Intent("com.meituan.android.yoda.result");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("errorCode", errorCode);
        if (!TextUtils.isEmpty(requestCode)) {
            intent.putExtra("requestCode", requestCode);
        }
        if (!TextUtils.isEmpty(responseCode)) {
            intent.putExtra("responseCode", responseCode);
        }
        if (error != null) {
            intent.putExtra("e_code", error.code);
            intent.putExtra("e_msg", error.message);
        }
        activity.sendBroadcast(intent);
    }

    /**
     * cancelTimeout runs after super.onDestroy and removes any task posted by onStop that has not
     * yet run.
     */
    @Override
    public final void onDestroy() {
        h.v(TAG, "onDestroy");
        super.onDestroy();
        cancelTimeout();
    }

    /**
     * Only stores the new intent and sets the flag; the activity resumes after this callback, and
     * onResume then rereads the intent through getIntent.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        h.v(TAG, "onNewIntent");
        this.newIntentReceived = true;
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Asks for no exit animation on pause, calling the superclass method directly rather than this
     * class's override.
     */
    @Override
    public final void onPause() {
        h.v(TAG, "onPause");
        super.overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * Passes the result unchanged to each non-null element of the list read through the support
     * fragment manager, each cast to H; a null list skips forwarding.
     */
    @Override
    public final void onRequestPermissionsResult(int permissionRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permissionRequestCode, permissions, grantResults);
        List fragments = getSupportFragmentManager().c.f();
        if (fragments != null) {
            Iterator it = fragments.iterator();
            while (it.hasNext()) {
                H fragment = (H) it.next();
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(permissionRequestCode, permissions, grantResults);
                }
            }
        }
    }

    /**
     * Handles the stored intent only when onNewIntent flagged it; clearing the flag afterwards
     * means later resumes without a new intent start no further confirmation.
     */
    @Override
    public final void onResume() {
        h.v(TAG, "onResume");
        super.onResume();
        if (this.newIntentReceived) {
            handleWebCall();
            this.newIntentReceived = false;
        }
    }

    /**
     * Schedules timeoutTask one second after the activity stops, unless cancelTimeout has already
     * cleared it.
     */
    @Override
    public final void onStop() {
        h.v(TAG, "onStop");
        super.onStop();
        if (this.timeoutTask != null) {
            this.mainHandler.postDelayed(this.timeoutTask, 1000);
        }
    }

    /**
     * Ignores the requested animations and always passes 0 and 0, so no caller can enable a
     * transition on this activity.
     */
    @Override
    public final void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(0, 0);
    }

    /**
     * Exceptions while saving state are printed and swallowed.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        try {
            super.onSaveInstanceState(bundle, persistableBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions while restoring state are printed and swallowed.
     */
    @Override
    public final void onRestoreInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        h.v(TAG, "onRestoreInstanceState");
        try {
            super.onRestoreInstanceState(bundle, persistableBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the two-argument variant, a failure here is rethrown wrapped in a RuntimeException.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        h.v(TAG, "onSaveInstanceState");
        try {
            super.onSaveInstanceState(bundle);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Exceptions while restoring state are printed and swallowed, as in the two-argument variant.
     */
    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        try {
            super.onRestoreInstanceState(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared list itself, not a copy. The lock is released on return, so code that
     * iterates or changes the list has to synchronize on it itself.
     */
    public static synchronized List getInstances() {
        synchronized (instances) {
            return instances;
        }
    }

    /**
     * Holds both the class lock and the list's own lock while emptying the shared list in place,
     * so references obtained earlier from getInstances see it empty.
     */
    public static synchronized void clearInstances() {
        synchronized (instances) {
            if (instances != null) {
                instances.clear();
            }
        }
    }
}
