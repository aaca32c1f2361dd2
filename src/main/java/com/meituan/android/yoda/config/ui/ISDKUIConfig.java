package com.meituan.android.yoda.config.ui;

import android.graphics.drawable.Drawable;

/**
 * Adds SDK-level colour and drawable hooks to the business config. The int colour methods return
 * packed ARGB values as used by android.graphics.Color.
 */
public interface ISDKUIConfig extends IBusinessUIConfig {

    /**
     * Sentinel for an absent resource id, the same value ViewInfo uses as its default viewId.
     */
    int INVALID_RESOURCE_ID = -1;

    /**
     * @return 是否使用业务的主题，false: 使用通用Yoda主题，true: 使用业务主题
     */
    boolean usingBusinessTheme();

    /**
     * @return 是否实现了新配置接口
     */
    boolean usingNewConfigAPI();

    /**
     * 云盾主题色
     */
    int getPrimaryColor();

    /**
     * @return 是否实现了透明主题色
     */
    boolean hasTransPrimaryColor();

    /**
     * @return 业务的主题色
     */
    String getCommonThemeColor();

    /**
     * @return 是否实现了透明业务主题色
     */
    boolean hasTransCommonThemeColor();

    /**
     * @return 业务按钮的颜色
     */
    String getButtonTextColor();

    /**
     * @return 是否实现了透明按钮文字颜色
     */
    boolean hasTransButtonTextColor();

    /**
     * @return Toolbar后退箭头颜色
     */
    int getToolbarBackArrowColor();

    /**
     * @return Toolbar标题颜色
     */
    int getToolbarTitleColor();

    /**
     * @return 文案中蓝字的颜色 例如：点击重发~
     */
    int getTextColor();

    /**
     * @return 所有的边框颜色
     */
    int getFrameColor();

    /**
     * @return 验证按钮被激活之后的背景色 (已滑动，可点击)
     */
    int getBackgroundActiveColor();

    /**
     * @return 验证按钮未被激活之前的背景色 （未滑动，不可点击）
     */
    int getBackgroundNormalColor();

    /**
     * @return  验证按钮变灰状态下的背景色 （已点击，正在验证）
     */
    int getBackgroundBanColor();

    /**
     * @return 手机验证输入，闪烁光标的颜色
     */
    int getCursorColor();

    /**
     * @return 九宫格文字颜色
     */
    int getNineDiagramTextColor();

    /**
     * @return 对话框标题
     */
    String getSlideDialogTitle();

    /**
     * @return 对话框背景
     */
    Drawable getDialogBackgroundDrawable();

    /**
     * @return Toolbar背景
     */
    Drawable getToolbarBackgroundDrawable();

    /**
     * @return SDK容器背景
     */
    Drawable getContainerBackgroundDrawable();

    /**
     * @return 按钮背景
     */
    Drawable getButtonBackgroundDrawable();

    /**
     * @return 九宫格分隔线
     */
    Drawable getNineDiagramDividerDrawable();

    /**
     * @return 九宫格关闭按钮
     */
    Drawable getNineDiagramCloseDrawable();

    /**
     * @return 验证成功进度条
     */
    Drawable getSuccessProgressDrawable();

    /**
     * @return 验证失败进度条
     */
    Drawable getFailedProgressDrawable();

    /**
     * @return 九宫格验证进度条
     */
    Drawable getKeyProgressDrawable();

    /**
     * @return 滑动验证进度条
     */
    Drawable getSlideProgressDrawable();

    /**
     * @return 滑动验证失败对话框背景
     */
    Drawable getDialogSlideErrorBackgroundDrawable();

}
