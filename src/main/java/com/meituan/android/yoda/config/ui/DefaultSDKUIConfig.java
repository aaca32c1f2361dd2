/*
 * Supplies the SDK's default UI settings for the verification screens: colors, drawables, titles,
 * theme and style numbers. Most color getters treat Color.WHITE in their field as "not resolved
 * yet". On the first call they load the color from a resource through ResourceUtils and keep it in
 * the field for later calls. The fields are protected, so a subclass that stores a non-white value
 * skips that lookup. The getters for the snack bar, the UI config JSON, the dialog title and most
 * drawables return null.
 */
package com.meituan.android.yoda.config.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.meituan.android.yoda.util.ResourceUtils;
import com.sankuai.gn.android.intermedia.IntermediaColor;
import com.sankuai.gn.android.intermedia.StyleRes;

import org.json.JSONObject;

class DefaultSDKUIConfig implements ISDKUIConfig {

    /**
     * Stays white until getPrimaryColor first runs. If the resource itself resolves to white, the
     * check stays true and the resource is read again on every call.
     */
    protected int mPrimaryColor = Color.WHITE;
    protected int mPrimaryColorRes = IntermediaColor.yoda_colorPrimary;
    protected String mCommonThemeColor;

    protected int mToolbarBackArrowColor = Color.WHITE;
    protected int mToolbarTitleColor = Color.WHITE;
    protected String mButtonTextColor;
    protected int mFrameColor = Color.WHITE;
    protected int mCursorColor = Color.WHITE;
    protected int mClickableTextColor = Color.WHITE;

    /**
     * These three back the verify button background in its active, normal and ban states. Each is
     * loaded lazily by its own getter, using the same white sentinel.
     */
    protected int mVerifyButtonBackgroundActiceColor = Color.WHITE;
    protected int mVerifyButtonBackgroundNormalColor = Color.WHITE;
    protected int mVerifyButtonBackgroundBanColor = Color.WHITE;

    public DefaultSDKUIConfig() {
    }

    @Override
    public boolean usingBusinessTheme() {
        return false;
    }

    @Override
    public boolean usingNewConfigAPI() {
        return true;
    }

    @Override
    public String getSnackBar() {
        return null;
    }

    @Override
    public JSONObject getUIConfig() {
        return null;
    }

    /**
     * All three hasTrans flags return false in this default.
     */
    @Override
    public boolean hasTransPrimaryColor() {
        return false;
    }

    @Override
    public boolean hasTransCommonThemeColor() {
        return false;
    }

    @Override
    public boolean hasTransButtonTextColor() {
        return false;
    }

    @Override
    public String getSlideDialogTitle() {
        return null;
    }

    @Override
    public int getPrimaryColor() {
        // Example: with mPrimaryColor still white, the first call reads yoda_colorPrimary and
        // stores it. A second call finds a non-white value and returns it without touching
        // resources.
        if (mPrimaryColor == Color.WHITE) {
            mPrimaryColor = ResourceUtils.getColor(IntermediaColor.yoda_colorPrimary);
        }
        return mPrimaryColor;
    }

    @Override
    public String getCommonThemeColor() {
        return "";
    }

    @Override
    public String getButtonTextColor() {
        return "";
    }

    @Override
    public int getToolbarBackArrowColor() {
        if (mToolbarBackArrowColor == Color.WHITE) {
            mToolbarBackArrowColor = ResourceUtils.getColor(IntermediaColor.yoda_default_status_arrow_color);
        }
        return mToolbarBackArrowColor;
    }

    @Override
    public int getToolbarTitleColor() {
        if (mToolbarTitleColor == Color.WHITE) {
            mToolbarTitleColor = ResourceUtils.getColor(IntermediaColor.yoda_default_status_title_color);
        }
        return mToolbarTitleColor;
    }

    @Override
    public int getTextColor() {
        // Uses mClickableTextColor as its cache, not a field named after the text color.
        if (mClickableTextColor == Color.WHITE) {
            mClickableTextColor = ResourceUtils.getColor(IntermediaColor.yoda_default_text_color);
        }
        return mClickableTextColor;
    }

    @Override
    public int getFrameColor() {
        if (mFrameColor == Color.WHITE) {
            mFrameColor = ResourceUtils.getColor(IntermediaColor.yoda_default_frame_color);
        }
        return mFrameColor;
    }

    @Override
    public int getBackgroundActiveColor() {
        if (mVerifyButtonBackgroundActiceColor == Color.WHITE) {
            mVerifyButtonBackgroundActiceColor = ResourceUtils.getColor(IntermediaColor.yoda_default_btn_background_active_color);
        }
        return mVerifyButtonBackgroundActiceColor;
    }

    @Override
    public int getBackgroundNormalColor() {
        if (mVerifyButtonBackgroundNormalColor == Color.WHITE) {
            mVerifyButtonBackgroundNormalColor = ResourceUtils.getColor(IntermediaColor.yoda_default_btn_background_normal_color);
        }
        return mVerifyButtonBackgroundNormalColor;
    }

    @Override
    public int getBackgroundBanColor() {
        if (mVerifyButtonBackgroundBanColor == Color.WHITE) {
            mVerifyButtonBackgroundBanColor = ResourceUtils.getColor(IntermediaColor.yoda_default_btn_background_ban_color);
        }
        return mVerifyButtonBackgroundBanColor;
    }

    @Override
    public IBusinessUIConfig.ViewInfo getViewWhenMobilePhoneUnavailable() {
        return null;
    }

    /**
     * Unlike the other color getters, this reads yoda_default_cursor_color on every call and
     * caches nothing.
     */
    @Override
    public int getCursorColor() {
        return ResourceUtils.getColor(IntermediaColor.yoda_default_cursor_color);
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public int getNineDiagramTextColor() {
        // Returns white directly, with no resource lookup.
        return Color.WHITE;
    }

    /**
     * Returns null here and in every other drawable getter except getToolbarBackgroundDrawable, so
     * a caller must check for null before drawing.
     */
    @Override
    public Drawable getDialogSlideErrorBackgroundDrawable() {
        return null;
    }

    @Override
    public Drawable getNineDiagramCloseDrawable() {
        return null;
    }

    @Override
    public Drawable getNineDiagramDividerDrawable() {
        return null;
    }

    @Override
    public Drawable getSlideProgressDrawable() {
        return null;
    }

    @Override
    public Drawable getDialogBackgroundDrawable() {
        return null;
    }

    @Override
    public Drawable getToolbarBackgroundDrawable() {
        // Builds a new ColorDrawable from the status background color on each call, so callers
        // never share one drawable instance.
        return new ColorDrawable(ResourceUtils.getColor(IntermediaColor.yoda_default_status_background_color));
    }

    @Override
    public Drawable getContainerBackgroundDrawable() {
        return null;
    }

    @Override
    public Drawable getButtonBackgroundDrawable() {
        return null;
    }

    @Override
    public Drawable getSuccessProgressDrawable() {
        return null;
    }

    @Override
    public Drawable getFailedProgressDrawable() {
        return null;
    }

    @Override
    public Drawable getKeyProgressDrawable() {
        return null;
    }

    @Override
    public int getLoadingStyle() {
        return 1;
    }

    @Override
    public int getTheme() {
        // Returns the base Yoda theme style, which matches usingBusinessTheme returning false.
        return StyleRes.YodaThemeBase;
    }

    @Override
    public int getFaceMaskMode() {
        return 0;
    }
}
