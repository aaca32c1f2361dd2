/*
 * Declares the UI hooks a business can supply: snack bar, a JSON UI config, toolbar title, loading
 * style, theme, face mask mode, and a ViewInfo for the unavailable-phone button.
 */
package com.meituan.android.yoda.config.ui;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public interface IBusinessUIConfig {

    String getSnackBar();

    /**
     * @return 接入方JsonObject形式的UI相关配置
     */
    JSONObject getUIConfig();

    class ViewInfo {
        public ViewInfo() {
            // viewId starts at -1, the same value as ISDKUIConfig.INVALID_RESOURCE_ID, while lp
            // and view stay null until set.
            viewId = -1;
        }

        public ViewGroup.LayoutParams lp;

        public View view;

        public int viewId;
    }

    /**
     * @return 获取不可⽤用手机号App按钮的View和 LayoutParams 参数
     */
    ViewInfo getViewWhenMobilePhoneUnavailable();

    /**
     * @return Toolbar标题
     */
    String getToolbarTitle();

    /**
     * @return loading 样式
     */
    int getLoadingStyle();

    /**
     * @return 验证界面主题
     */
    int getTheme();

    /**
     * @return 需要展示蒙版时的样式
     */
    int getFaceMaskMode();

}
