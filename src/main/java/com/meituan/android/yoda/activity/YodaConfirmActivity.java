package com.meituan.android.yoda.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.data.VerifyInfoList;
import com.meituan.android.yoda.interfaces.RequestListener;
import com.meituan.android.yoda.network.NetworkClient;
import com.meituan.android.yoda.network.NetworkClients;
import com.meituan.android.yoda.network.RequestParams;
import com.meituan.android.yoda.network.RetrofitCallTask;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.widget.tool.YodaFragmentNavigator;
import com.meituan.passport.pojo.YodaResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * The verification page YodaConfirm opens for one request code; payload is the request code it
 * was opened with (it starts the SDK's network client first); netEnv is the net environment its plugins report (0 until assigned).
 * It asks the verification server which ways verify the request code (its page data), keeps them
 * under the request code, and its navigator opens the first way's step; the step's outcome goes
 * to the caller's listener through ConfirmVerifyListener, which closes the page. Its button opens
 * the menu: the list of other ways, and help for the step shown.
 */
public class YodaConfirmActivity extends AppCompatActivity implements RequestListener {
    public Object payload;
    public int netEnv;
    /** The page's own title view, which YodaToolbar shows its title in when it is tied to the page. */
    public android.widget.TextView titleView;
    /** What is known of the request code's verification, and how it runs. */
    public com.meituan.android.yoda.data.VerifyData verifyData;
    public com.meituan.android.yoda.config.verify.VerifyConfig verifyConfig;
    /** The page's id among the verification's pages. */
    public static int CONFIRM_ID;
    /** Picks and opens the page's verification step. */
    public YodaFragmentNavigator navigator;
    /** The button that opens the menu of other ways to verify, and that menu. */
    public com.meituan.android.yoda.widget.view.OtherConfirmButton otherConfirmButton;
    public android.widget.PopupWindow popupWindow;
    /** The tag (request code) the page's steps are opened under. */
    public String pageTag;

    /** Whether the menu shows its help row: when the request code's verification offers help. */
    public boolean isHelpEnabled() {
        return verifyData != null && verifyData.config != null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // true also reports fragments nested inside the page's fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new com.meituan.android.yoda.model.behavior.YodaFragmentCallbacks(0), true);
        com.meituan.android.yoda.YodaInitializer.init(this);
        payload = getIntent().getStringExtra("requestCode");
        // payload and pageTag hold the same request code, and releaseResources removes the entry
        // by payload.
        pageTag = (String) payload;
        setContentView(com.sankuai.gn.android.intermedia.LayoutRes.yoda_activity_confirm);
        otherConfirmButton = findViewById(com.sankuai.gn.android.intermedia.ResourceIds.yoda_btn_change_verify);
        otherConfirmButton.setOnClickListener(new ConfirmClickListener(this, 1));
        android.view.View menu = getLayoutInflater().inflate(com.sankuai.gn.android.intermedia.LayoutRes.yoda_activity_popup_menu_layout, null);
        menu.findViewById(com.sankuai.gn.android.intermedia.ResourceIds.yoda_pop_window_change_verify)
                .setOnClickListener(new ConfirmClickListener(this, 2));
        menu.findViewById(com.sankuai.gn.android.intermedia.ResourceIds.yoda_pop_window_help)
                .setOnClickListener(new ConfirmClickListener(this, 4));
        // -2 by -2 is wrap content on both sides; true makes the menu focusable.
        popupWindow = new android.widget.PopupWindow(menu, -2, -2, true);
        navigator = new YodaFragmentNavigator();
        // A weak reference, so the navigator does not keep a closed page alive.
        navigator.activityRef = new WeakReference(this);
        navigator.pageTag = pageTag;
        // This is the entry YodaConfirm.startConfirm put under this code; the navigator reports
        // outcomes to the caller through it.
        navigator.activityHelper = new ConfirmVerifyListener(this, YodaConfirm.pending.get(pageTag));
        HashMap params = new HashMap();
        params.put("request_code", pageTag);
        NetworkClient client = NetworkClients.defaultClient;
        client.execute(new RetrofitCallTask(client, "/v2/ext_api/page_data", 0, null, RequestParams.feVersion,
                null, false, params, this, 0));
    }

    /** The page data came: it is kept under the request code and the first way's step opens. */
    @Override
    public void checkRequest(Object result, String requestCode) {
        YodaResult pageData = (YodaResult) result;
        VerifyData data = new VerifyData();
        data.result = pageData;
        // The data goes through JSON text to be parsed. A non-object gives null, and then no step
        // opens.
        data.infoList = VerifyInfoList.parse(new Gson().toJson(pageData.data));
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O.I(pageTag, data);
        // Fields and navigator are set on the UI thread, and runOnUiThread runs at once when
        // already there.
        runOnUiThread(() -> {
            verifyData = data;
            navigator.verifyData = data;
            // Only the first id of the first group opens. With no groups, nothing opens.
            if (data.infoList != null && data.infoList.getGroup(0) != null) {
                navigator.launchPage(data.infoList.getGroup(0).get(0), pageTag);
            }
        });
    }

    @Override
    public void dispatchResult(String requestCode, YodaResult result) {
        // The result from passport is handled the same way as the page data.
        checkRequest(result, requestCode);
    }

    /** The page data could not be had: the caller hears the error and the page closes. */
    @Override
    public void onError(String requestCode, Error error) {
        // The error is handed to the UI thread, like checkRequest.
        runOnUiThread(() -> navigator.activityHelper.onError(pageTag, error));
    }

    /**
     * A back press the navigator does not take (leaving a page-level step for the one before it)
     * cancels the verification: the caller hears the cancel and the page closes.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when nobody can hear the cancel; otherwise the listener
        // closes the page.
        if (navigator == null || !navigator.handleBackPressed()) {
            if (navigator != null && navigator.activityHelper != null) {
                navigator.activityHelper.onCancel(pageTag);
            } else {
                super.onBackPressed();
            }
        }
    }

    /** The verification has ended: the request code's listener and look are let go. */
    public void releaseResources() {
        if (payload != null) {
            // The static map holds the caller's activity and listener until this entry is removed.
            com.meituan.android.yoda.YodaConfirm.pending.remove(payload);
        }
    }
}
