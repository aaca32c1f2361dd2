/*
 * Adapts a business-supplied IBusinessUIConfig into the SDK's UI configuration by overriding the
 * DefaultSDKUIConfig getters. The constructor copies the title, snack-bar text, UI JSON and
 * face-mask mode from the config. It then reads the given theme's styled attributes once through
 * setStyle, which picks the new or the old attribute set, and finally lets two JSON color strings
 * overwrite the theme's. Each getter returns the parsed value when it is set (not -1, not null, or
 * not empty) and otherwise defers to the superclass. Drawable getters build a Drawable lazily from
 * a DrawableEntry and hold it only through a WeakReference, so it is rebuilt after it is
 * collected.
 */
package com.meituan.android.yoda.config.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.util.StyleAttributes;
import com.sankuai.gn.android.intermedia.R$styleable;
import com.sankuai.gn.android.intermedia.IntermediaColor;
import com.sankuai.gn.android.intermedia.IntermediaDrawableIds;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

final class UIConfigTransformer extends DefaultSDKUIConfig {

    private static final String TAG = "UIConfigTransformer";
    private int colorRes;
    /**
     * Theme resource id last handled by setStyle; -1 means no business theme, which getTheme and
     * usingBusinessTheme rely on, and it lets setStyle skip parsing the same theme twice.
     */
    private int styleAttrId = -1;

    private String mToolbarTitle = null;
    private JSONObject mUIConfig = null;
    private String mSnackBar = null;
    private String mSlideDialogTitle = null;
    private int faceMaskMode = 0;
    /**
     * Result of isUsingNewStyle for the parsed theme, reported by usingNewConfigAPI; it stays true
     * when no config or no theme was given.
     */
    private boolean usingNewStyle = true;
    // 9宫图
    private WeakReference<Drawable> mNineDiagramDividerDrawableRef;
    private DrawableEntry mNineDiagramDividerDrawableEntry = null;

    private WeakReference<Drawable> mNineDiagramCloseDrawableRef;
    private DrawableEntry mNineDiagramCloseDrawableEntry;

    /**
     * Weak cache of the nine-diagram text color as a boxed Integer; only the entry's color field
     * feeds it, never its resource id.
     */
    private WeakReference<Integer> mNineDiagramTextColorDrawableRef;
    private DrawableEntry mNineDiagramTextColorEntry;

    /**
     * Each DrawableEntry below holds what was read from the theme and is the lasting source. The
     * paired WeakReference only keeps the last Drawable built from it, so it can be reused while
     * something else still holds it.
     */
    private DrawableEntry mToolbarBackgroundDrawableEntry = null;
    private WeakReference<Drawable> mToolbarBackgroundDrawableRef;

    private DrawableEntry mVerifyButtonBackgroundDrawableEntry = null;
    private WeakReference<Drawable> mButtonBackgroundDrawableRef;

    private DrawableEntry mContainerBackgroundDrawableEntry = null;
    private WeakReference<Drawable> mContainerBackgroundDrawableRef;

    private DrawableEntry mDialogBackgroundDrawableEntry = null;
    private DrawableEntry mDialogSlideErrorBackgroundDrawableEntry = null;
    private WeakReference<Drawable> mDialogBackgroundDrawableRef;
    private WeakReference<Drawable> mDialogSlideErrorBackgroundDrawableEntryRef;

    private DrawableEntry mSlideProgressDrawableEntry = null;
    private WeakReference<Drawable> mSlideProgressDrawableRef;

    private DrawableEntry mSlideKeyDrawableEntry;
    private WeakReference<Drawable> mSlideKeyDrawableRef;

    private DrawableEntry mSlideSuccessDrawableEntry;
    private WeakReference<Drawable> mSlideSuccessDrawableRef;

    private DrawableEntry mSlideFailedDrawableEntry;
    private WeakReference<Drawable> mSlideFailedDrawableRef;

    /**
     * Business config from the constructor; after parsing it is read only by
     * getViewWhenMobilePhoneUnavailable, and unregisterBusinessUIConfig clears it.
     */
    private IBusinessUIConfig mConfig;

    /**
     * With a null config nothing is parsed: styleAttrId stays -1, every entry stays null and the
     * getters fall back to the superclass. setStyle must run before mergeConfigToThemeStyle, so
     * the JSON common theme color and button text color win over the strings the new-style parse
     * writes.
     */
    public UIConfigTransformer(Context activity, IBusinessUIConfig config) {
        this.mConfig = config;
        if (this.mConfig != null) {
            this.mToolbarTitle = mConfig.getToolbarTitle();

            this.mSnackBar = this.mConfig.getSnackBar();

            setStyle(activity, mConfig.getTheme());

            this.mUIConfig = mConfig.getUIConfig();

            this.faceMaskMode = this.mConfig.getFaceMaskMode();

            mergeConfigToThemeStyle(this.mUIConfig);
        }
    }

    /**
     * A theme counts as old-style only when it defines the old toolbar background color attribute.
     * A theme whose value there is anything but -1 returns false and goes to parseOldStyle; a
     * theme without it, or themeId -1, returns true.
     */
    private boolean isUsingNewStyle(Context activity, int themeId) {
        if (themeId == -1) return true;
        // With a null AttributeSet and the theme passed as defStyleRes, values come straight from
        // that style resource.
        TypedArray cusArray = activity.obtainStyledAttributes(null, R$styleable.YodaUIBusinessConfig, 0, themeId);
        int toolbarBGColor = -1;
        try {
            toolbarBGColor = cusArray.getColor(R$styleable.YodaUIBusinessConfig_yoda_status_background_color, -1);
        } catch (final Exception e) {
        }
        // Reached whether or not the read threw, because the exception is caught above, so the
        // array is always recycled.
        cusArray.recycle();
        return toolbarBGColor == -1;
    }

    /**
     * The resource id is tried first; the color is used only when the id is -1 or its lookup
     * yields null. Returns null for a null entry or when both id and color are -1, which lets
     * callers fall back to their own defaults.
     */
    private Drawable makeDrawable(DrawableEntry resource) {
        if (resource != null) {
            Drawable drawable = null;
            if (resource.resourceId != -1) {
                drawable = ResourceUtils.getDrawable(resource.resourceId);
            }
            if (drawable == null && resource.color != -1) {
                try {
                    drawable = new ColorDrawable(resource.color);
                } catch (final Exception e) {
                }
            }
            if (drawable != null) {
                return drawable;
            }
        }
        return null;
    }

    /**
     * If the attribute holds a resource reference, its id is stored and color stays -1. Otherwise
     * the id is -1 and the same attribute is read again as a plain color. A failed id read counts
     * as no id.
     */
    private DrawableEntry makeDrawableEntry(StyleAttributes cusArray, int index) {
        DrawableEntry entry = new DrawableEntry();
        int resourceId = -1;
        try {
            resourceId = cusArray.typedArray.getResourceId(index, -1);
        } catch (final Exception ignored) {
        }
        entry.resourceId = resourceId;
        if (resourceId == -1) {
            // 未读到资源id时，直接读取颜色
            int color = cusArray.getColor(index);
            entry.color = color;
        }
        return entry;
    }

    /**
     * A key that is absent or maps to an empty string leaves the theme value in place. The strings
     * are not checked for format here; hasTransCommonThemeColor and hasTransButtonTextColor do
     * that.
     */
    private void mergeConfigToThemeStyle(JSONObject uiConfig) {
        if (uiConfig != null) {
            if (uiConfig.has("yodaCommonThemeColor")) {
                String commonThemeColor = uiConfig.optString("yodaCommonThemeColor");
                if (!TextUtils.isEmpty(commonThemeColor)) {
                    this.mCommonThemeColor = commonThemeColor;
                }
            }
            if (uiConfig.has("yodaButtonTextColor")) {
                String buttonTextColor = uiConfig.optString("yodaButtonTextColor");
                if (!TextUtils.isEmpty(buttonTextColor)) {
                    this.mButtonTextColor = buttonTextColor;
                }
            }
        }
    }

    /**
     * Reads the YodaBase attribute set, then colorPrimary from the AppCompat theme attributes. A
     * string attribute missing from the theme gives null from TypedArray.getString, so its getter
     * falls back to the superclass. A read that throws gives an empty string, which is non-null
     * and so is returned as it is.
     */
    private void parseNewStyle(Context activity, int themeId) {
        StyleAttributes baseCusArray = new StyleAttributes(activity, null, R$styleable.YodaBase, themeId);
        mToolbarBackArrowColor = baseCusArray.getColor(R$styleable.YodaBase_yodaToolbarNavigationIconColor);
        mCursorColor = baseCusArray.getColor(R$styleable.YodaBase_yodaCursorColor);
        String title;
        try {
            title = baseCusArray.typedArray.getString(R$styleable.YodaBase_yodaSlideDialogTitle);
        } catch (final Exception e) {
            title = "";
        }
        mSlideDialogTitle = title;
        String snackBar;
        try {
            snackBar = baseCusArray.typedArray.getString(R$styleable.YodaBase_yodaSnackBar);
        } catch (final Exception e) {
            snackBar = "";
        }
        // This replaces the snack-bar text the constructor copied from the config, because
        // setStyle runs after that copy.
        mSnackBar = snackBar;
        mContainerBackgroundDrawableEntry = makeDrawableEntry(baseCusArray, R$styleable.YodaBase_yodaContainerBackgroundDrawable);
        mDialogBackgroundDrawableEntry = makeDrawableEntry(baseCusArray, R$styleable.YodaBase_yodaDialogBackgroundDrawable);
        mDialogSlideErrorBackgroundDrawableEntry = makeDrawableEntry(baseCusArray, R$styleable.YodaBase_yodaDialogSlideErrorBackgroundDrawable);
        mSlideProgressDrawableEntry = makeDrawableEntry(baseCusArray, R$styleable.YodaBase_yodaSlideProgressDrawable);
        mSlideKeyDrawableEntry = makeDrawableEntry(baseCusArray, R$styleable.YodaBase_yodaSlideKeyDrawable);
        mSlideSuccessDrawableEntry = makeDrawableEntry(baseCusArray, R$styleable.YodaBase_yodaSlideSuccessDrawable);
        mSlideFailedDrawableEntry = makeDrawableEntry(baseCusArray, R$styleable.YodaBase_yodaSlideFailedDrawable);

        mNineDiagramDividerDrawableEntry = makeDrawableEntry(baseCusArray, R$styleable.YodaBase_yodaNineDiagramDividerDrawable);
        mNineDiagramCloseDrawableEntry = makeDrawableEntry(baseCusArray, R$styleable.YodaBase_yodaNineDiagramCloseDrawable);
        mNineDiagramTextColorEntry = makeDrawableEntry(baseCusArray, R$styleable.YodaBase_yodaNineDiagramTextColor);

        String commonThemeColor;
        try {
            commonThemeColor = baseCusArray.typedArray.getString(R$styleable.YodaBase_yodaCommonThemeColor);
        } catch (final Exception e) {
            commonThemeColor = "";
        }
        mCommonThemeColor = commonThemeColor;

        String buttonTextColor;
        try {
            buttonTextColor = baseCusArray.typedArray.getString(R$styleable.YodaBase_yodaButtonTextColor);
        } catch (final Exception e) {
            buttonTextColor = "";
        }
        mButtonTextColor = buttonTextColor;
        // Recycled before the AppCompat array is obtained; the entries already hold plain ints, so
        // nothing reads this array afterwards.
        baseCusArray.recycle();

        // colorPrimary is read both as a color and as a resource id. The id lets
        // hasTransPrimaryColor tell a theme's own primary color from the SDK's default color
        // resource.
        TypedArray appCompatCusArray = activity.obtainStyledAttributes(null, R$styleable.AppCompatTheme, 0, themeId);
        int primaryColor;
        try {
            primaryColor = appCompatCusArray.getColor(R$styleable.AppCompatTheme_colorPrimary, -1);
        } catch (final Exception e) {
            primaryColor = -1;
        }
        mPrimaryColor = primaryColor;
        int primaryColorRes;
        try {
            primaryColorRes = appCompatCusArray.getResourceId(R$styleable.AppCompatTheme_colorPrimary, -1);
        } catch (final Exception e) {
            primaryColorRes = -1;
        }
        mPrimaryColorRes = primaryColorRes;
        // 文字颜色取自colorPrimary
        mClickableTextColor = mPrimaryColor;
        appCompatCusArray.recycle();
    }

    /**
     * Reads the older YodaUIBusinessConfig attributes, then the nine-diagram entries from
     * YodaBase, which both styles read. The toolbar, frame and button fields are assigned only
     * here, so under the new style this class leaves them untouched.
     */
    private void parseOldStyle(Context activity, int themeId) {
        StyleAttributes cusAttr = new StyleAttributes(activity, null, R$styleable.YodaUIBusinessConfig, themeId);
        mToolbarBackArrowColor = cusAttr.getColor(R$styleable.YodaUIBusinessConfig_yoda_status_backArrow_color);
        mToolbarTitleColor = cusAttr.getColor(R$styleable.YodaUIBusinessConfig_yoda_status_title_color);
        mToolbarBackgroundDrawableEntry = makeDrawableEntry(cusAttr, R$styleable.YodaUIBusinessConfig_yoda_status_background_color);
        mFrameColor = cusAttr.getColor(R$styleable.YodaUIBusinessConfig_yoda_frame_color);
        mClickableTextColor = cusAttr.getColor(R$styleable.YodaUIBusinessConfig_yoda_text_color);
        mVerifyButtonBackgroundActiceColor = cusAttr.getColor(R$styleable.YodaUIBusinessConfig_yoda_background_active_color);
        mVerifyButtonBackgroundNormalColor = cusAttr.getColor(R$styleable.YodaUIBusinessConfig_yoda_background_normal_color);
        mCursorColor = cusAttr.getColor(R$styleable.YodaUIBusinessConfig_yoda_cursor_color);
        // An unset cursor color takes the button's normal background color, so with only the
        // button themed the cursor matches it.
        if (mCursorColor == -1) {
            mCursorColor = mVerifyButtonBackgroundNormalColor;
        }
        mVerifyButtonBackgroundBanColor = cusAttr.getColor(R$styleable.YodaUIBusinessConfig_yoda_background_ban_color);
        mVerifyButtonBackgroundDrawableEntry = makeDrawableEntry(cusAttr, R$styleable.YodaUIBusinessConfig_yoda_button_background_drawable);
        StyleAttributes baseCusArray = new StyleAttributes(activity, null, R$styleable.YodaBase, themeId);
        mNineDiagramDividerDrawableEntry = makeDrawableEntry(baseCusArray, R$styleable.YodaBase_yodaNineDiagramDividerDrawable);
        mNineDiagramCloseDrawableEntry = makeDrawableEntry(baseCusArray, R$styleable.YodaBase_yodaNineDiagramCloseDrawable);
        mNineDiagramTextColorEntry = makeDrawableEntry(baseCusArray, R$styleable.YodaBase_yodaNineDiagramTextColor);
        baseCusArray.recycle();
        cusAttr.recycle();

        // The old style has no separate primary color, so the clickable text color is reused as
        // one, and getPrimaryColor and hasTransPrimaryColor see that value.
        mPrimaryColor = mClickableTextColor;
    }

    /**
     * The id is recorded before parsing, so getTheme and usingBusinessTheme report it even if
     * parsing finds no values. On a first call with -1, the early return skips parsing entirely
     * and all defaults stay.
     */
    private void setStyle(Context activity, int resourceId) {
        if (resourceId == styleAttrId) {
            return;
        }

        styleAttrId = resourceId;
        usingNewStyle = isUsingNewStyle(activity, resourceId);
        if (usingNewStyle) {
            parseNewStyle(activity, resourceId);
        } else {
            parseOldStyle(activity, resourceId);
        }
    }

    /**
     * Color getters like this one treat -1 as unset and then return the superclass default.
     */
    @Override
    public int getBackgroundActiveColor() {
        if (this.mVerifyButtonBackgroundActiceColor != -1) {
            return this.mVerifyButtonBackgroundActiceColor;
        }
        return super.getBackgroundActiveColor();
    }

    @Override
    public int getBackgroundBanColor() {
        if (this.mVerifyButtonBackgroundBanColor != -1) {
            return this.mVerifyButtonBackgroundBanColor;
        }
        return super.getBackgroundBanColor();
    }

    @Override
    public int getBackgroundNormalColor() {
        if (this.mVerifyButtonBackgroundNormalColor != -1) {
            return this.mVerifyButtonBackgroundNormalColor;
        }
        return super.getBackgroundNormalColor();
    }

    @Override
    public Drawable getButtonBackgroundDrawable() {
        Drawable ret;
        // Reuses the cached Drawable while it is still reachable. Once it has been collected, a
        // new one is built from the entry and cached in its place.
        if (this.mButtonBackgroundDrawableRef != null && (ret = mButtonBackgroundDrawableRef.get()) != null) {
            return ret;
        }
        if (this.mVerifyButtonBackgroundDrawableEntry != null) {
            ret = makeDrawable(this.mVerifyButtonBackgroundDrawableEntry);
            if (ret != null) {
                this.mButtonBackgroundDrawableRef = new WeakReference<Drawable>(ret);
                return ret;
            }
        }
        return super.getButtonBackgroundDrawable();
    }

    @Override
    public String getButtonTextColor() {
        // An empty string, from a failed theme read or an empty JSON value, counts as unset here.
        if (!TextUtils.isEmpty(mButtonTextColor)) {
            return mButtonTextColor;
        }
        return super.getButtonTextColor();
    }

    @Override
    public String getCommonThemeColor() {
        if (!TextUtils.isEmpty(mCommonThemeColor)) {
            return mCommonThemeColor;
        }
        return super.getCommonThemeColor();
    }

    @Override
    public Drawable getContainerBackgroundDrawable() {
        Drawable ret;
        if (this.mContainerBackgroundDrawableRef != null && (ret = mContainerBackgroundDrawableRef.get()) != null) {
            return ret;
        }
        if (this.mContainerBackgroundDrawableEntry != null) {
            ret = makeDrawable(this.mContainerBackgroundDrawableEntry);
            if (ret != null) {
                this.mContainerBackgroundDrawableRef = new WeakReference<Drawable>(ret);
                return ret;
            }
        }
        return super.getContainerBackgroundDrawable();
    }

    @Override
    public int getCursorColor() {
        if (this.mCursorColor != -1) {
            return this.mCursorColor;
        }
        return super.getCursorColor();
    }

    /**
     * Unlike the other Drawable getters, this one never reaches the superclass. An entry that
     * yields nothing gives a white ColorDrawable, which is also cached. With no entry at all (old
     * style, no theme, or after unregistering), a fresh white drawable is returned on each call
     * without caching.
     */
    @Override
    public Drawable getDialogBackgroundDrawable() {
        Drawable ret;
        if (this.mDialogBackgroundDrawableRef != null && (ret = mDialogBackgroundDrawableRef.get()) != null) {
            return ret;
        }
        if (this.mDialogBackgroundDrawableEntry != null) {
            ret = makeDrawable(this.mDialogBackgroundDrawableEntry);
            if (ret != null) {
                mDialogBackgroundDrawableRef = new WeakReference<Drawable>(ret);
            } else {
                ret = new ColorDrawable(Color.WHITE);
                mDialogBackgroundDrawableRef = new WeakReference<Drawable>(ret);
            }
            return ret;
        }
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Drawable getDialogSlideErrorBackgroundDrawable() {
        Drawable ret;
        if (this.mDialogSlideErrorBackgroundDrawableEntryRef != null && (ret = mDialogSlideErrorBackgroundDrawableEntryRef.get()) != null) {
            return ret;
        }
        if (this.mDialogSlideErrorBackgroundDrawableEntry != null) {
            ret = makeDrawable(this.mDialogSlideErrorBackgroundDrawableEntry);
            if (ret != null) {
                this.mDialogSlideErrorBackgroundDrawableEntryRef = new WeakReference<Drawable>(ret);
                return ret;
            }
        }
        return super.getDialogSlideErrorBackgroundDrawable();
    }

    @Override
    public int getFaceMaskMode() {
        // Returned exactly as copied from the config, or 0 when there was none, with no superclass
        // fallback.
        return this.faceMaskMode;
    }

    @Override
    public Drawable getFailedProgressDrawable() {
        Drawable ret;
        if (this.mSlideFailedDrawableRef != null && (ret = mSlideFailedDrawableRef.get()) != null) {
            return ret;
        }
        if (this.mSlideFailedDrawableEntry != null) {
            ret = makeDrawable(this.mSlideFailedDrawableEntry);
            if (ret != null) {
                this.mSlideFailedDrawableRef = new WeakReference<>(ret);
                return ret;
            }
        }
        return super.getFailedProgressDrawable();
    }

    @Override
    public int getFrameColor() {
        if (this.mFrameColor != -1) {
            return this.mFrameColor;
        }
        return super.getFrameColor();
    }

    @Override
    public Drawable getKeyProgressDrawable() {
        Drawable ret;
        if (this.mSlideKeyDrawableRef != null && (ret = mSlideKeyDrawableRef.get()) != null) {
            return ret;
        }
        if (this.mSlideKeyDrawableEntry != null) {
            ret = makeDrawable(this.mSlideKeyDrawableEntry);
            if (ret != null) {
                this.mSlideKeyDrawableRef = new WeakReference<Drawable>(ret);
                return ret;

            }
        }
        return super.getKeyProgressDrawable();
    }

    @Override
    public Drawable getNineDiagramCloseDrawable() {
        Drawable ret;
        if (this.mNineDiagramCloseDrawableRef != null && (ret = mNineDiagramCloseDrawableRef.get()) != null) {
            return ret;
        }
        if (this.mNineDiagramCloseDrawableEntry != null) {
            ret = makeDrawable(this.mNineDiagramCloseDrawableEntry);
            if (ret == null) {
                ret = ResourceUtils.getDrawable(IntermediaDrawableIds.yoda_icon_delete);
            }
            if (ret != null) {
                mNineDiagramCloseDrawableRef = new WeakReference<>(ret);
                return ret;
            }
            ret = super.getNineDiagramCloseDrawable();
        } else {
            DrawableEntry resourceEntry = new DrawableEntry();
            resourceEntry.resourceId = IntermediaDrawableIds.yoda_icon_delete;
            ret = makeDrawable(resourceEntry);
        }
        return ret;
    }

    @Override
    public Drawable getNineDiagramDividerDrawable() {
        Drawable ret;
        if (this.mNineDiagramDividerDrawableRef != null && (ret = mNineDiagramDividerDrawableRef.get()) != null) {
            return ret;
        }
        if (this.mNineDiagramDividerDrawableEntry != null) {
            ret = makeDrawable(this.mNineDiagramDividerDrawableEntry);
            if (ret != null) {
                this.mNineDiagramDividerDrawableRef = new WeakReference<>(ret);
                return ret;
            }
        }
        return super.getNineDiagramDividerDrawable();
    }

    /**
     * Only the entry's color is used. An attribute given as a resource reference leaves color at
     * -1, so the superclass color is returned for it.
     */
    @Override
    public int getNineDiagramTextColor() {
        Integer ret;
        if (this.mNineDiagramTextColorDrawableRef != null && (ret = mNineDiagramTextColorDrawableRef.get()) != null) {
            return ret;
        }
        if (this.mNineDiagramTextColorEntry != null && this.mNineDiagramTextColorEntry.color != -1) {
            mNineDiagramTextColorDrawableRef = new WeakReference<>(Integer.valueOf(this.mNineDiagramTextColorEntry.color));
            return this.mNineDiagramTextColorEntry.color;
        }
        return super.getNineDiagramTextColor();
    }

    @Override
    public int getPrimaryColor() {
        if (this.mPrimaryColor != -1) {
            return this.mPrimaryColor;
        }
        return super.getPrimaryColor();
    }

    @Override
    public String getSlideDialogTitle() {
        // Null means the theme left the title unset; an empty string still overrides the
        // superclass title.
        if (this.mSlideDialogTitle == null) {
            return super.getSlideDialogTitle();
        }
        return mSlideDialogTitle;
    }

    @Override
    public Drawable getSlideProgressDrawable() {
        Drawable ret;
        if (this.mSlideProgressDrawableRef != null && (ret = mSlideProgressDrawableRef.get()) != null) {
            return ret;
        }
        if (this.mSlideProgressDrawableEntry != null) {
            ret = makeDrawable(this.mSlideProgressDrawableEntry);
            if (ret != null) {
                this.mSlideProgressDrawableRef = new WeakReference<Drawable>(ret);
                return ret;
            }
        }
        return super.getSlideProgressDrawable();
    }

    @Override
    public String getSnackBar() {
        // Null falls back to the superclass text; otherwise the value is the config's text or,
        // under the new style, the theme's text.
        return this.mSnackBar == null ? super.getSnackBar() : mSnackBar;
    }

    @Override
    public Drawable getSuccessProgressDrawable() {
        Drawable ret;
        if (this.mSlideSuccessDrawableRef != null && (ret = mSlideSuccessDrawableRef.get()) != null) {
            return ret;
        }
        if (this.mSlideSuccessDrawableEntry != null) {
            ret = makeDrawable(this.mSlideSuccessDrawableEntry);
            if (ret != null) {
                this.mSlideSuccessDrawableRef = new WeakReference<>(ret);
                return ret;
            }
        }
        return super.getSuccessProgressDrawable();
    }

    @Override
    public int getTextColor() {
        if (this.mClickableTextColor != -1) {
            return this.mClickableTextColor;
        }
        return super.getTextColor();
    }

    @Override
    public int getTheme() {
        // Reports the parsed theme id, or the superclass theme when setStyle recorded none.
        return this.styleAttrId != -1 ? this.styleAttrId : super.getTheme();
    }

    @Override
    public int getToolbarBackArrowColor() {
        if (this.mToolbarBackArrowColor != -1) {
            return this.mToolbarBackArrowColor;
        }
        return super.getToolbarBackArrowColor();
    }

    @Override
    public Drawable getToolbarBackgroundDrawable() {
        Drawable ret;
        if (this.mToolbarBackgroundDrawableRef != null && (ret = mToolbarBackgroundDrawableRef.get()) != null) {
            return ret;
        }
        if (this.mToolbarBackgroundDrawableEntry != null) {
            ret = makeDrawable(this.mToolbarBackgroundDrawableEntry);
            if (ret != null) {
                this.mToolbarBackgroundDrawableRef = new WeakReference<Drawable>(ret);
                return ret;
            }
        }
        return super.getToolbarBackgroundDrawable();
    }

    @Override
    public String getToolbarTitle() {
        if (this.mToolbarTitle == null) {
            return super.getToolbarTitle();
        }
        return this.mToolbarTitle;
    }

    @Override
    public int getToolbarTitleColor() {
        if (this.mToolbarTitleColor != -1) {
            return this.mToolbarTitleColor;
        }
        return super.getToolbarTitleColor();
    }

    @Override
    public JSONObject getUIConfig() {
        if (this.mUIConfig == null) {
            return super.getUIConfig();
        }
        return this.mUIConfig;
    }

    @Override
    public IBusinessUIConfig.ViewInfo getViewWhenMobilePhoneUnavailable() {
        // Delegated straight to the business config while it is registered; after
        // unregisterBusinessUIConfig the superclass value is returned.
        if (this.mConfig != null) {
            return this.mConfig.getViewWhenMobilePhoneUnavailable();
        }
        return super.getViewWhenMobilePhoneUnavailable();
    }

    @Override
    public boolean hasTransButtonTextColor() {
        // Accepts only a "#" plus six more characters. For example, "#FF6600" (length 7) gives
        // true, while "#80FF6600" (length 9) or "red" gives false. The digits themselves are not
        // checked.
        return !TextUtils.isEmpty(mButtonTextColor) && mButtonTextColor.startsWith("#") && mButtonTextColor.length() == 7;
    }

    @Override
    public boolean hasTransCommonThemeColor() {
        return !TextUtils.isEmpty(mCommonThemeColor) && mCommonThemeColor.startsWith("#") && mCommonThemeColor.length() == 7;
    }

    @Override
    public boolean hasTransPrimaryColor() {
        // True only when a primary color was read and its resource id is not the SDK's own
        // yoda_colorPrimary. parseOldStyle assigns no resource id, so under the old style the
        // comparison uses whatever mPrimaryColorRes already holds.
        if (this.mPrimaryColor != -1) {
            if (this.mPrimaryColorRes != IntermediaColor.yoda_colorPrimary) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the config and the listed entries and caches, so those getters fall back to the
     * superclass, and the dialog background falls back to white. The slide key, success and failed
     * entries, the nine-diagram entries and all parsed colors and strings are left in effect.
     */
    public void unregisterBusinessUIConfig() {
        this.mConfig = null;

        this.mToolbarBackgroundDrawableEntry = null;
        this.mToolbarBackgroundDrawableRef = null;

        this.mVerifyButtonBackgroundDrawableEntry = null;
        this.mButtonBackgroundDrawableRef = null;

        this.mContainerBackgroundDrawableEntry = null;
        this.mContainerBackgroundDrawableRef = null;

        this.mDialogBackgroundDrawableEntry = null;
        this.mDialogSlideErrorBackgroundDrawableEntry = null;
        this.mDialogBackgroundDrawableRef = null;

        this.mSlideProgressDrawableEntry = null;
        this.mSlideProgressDrawableRef = null;
    }

    @Override
    public boolean usingBusinessTheme() {
        // True once setStyle has recorded a theme id other than -1.
        return styleAttrId != -1;
    }

    @Override
    public boolean usingNewConfigAPI() {
        return usingNewStyle;
    }

    /**
     * Describes one themed image as either a resource id or a plain color, each -1 when absent.
     * The private constructor means instances are created only within UIConfigTransformer.
     */
    public static class DrawableEntry {
        private DrawableEntry() {
        }

        int resourceId = -1;
        int color = -1;
    }
}
