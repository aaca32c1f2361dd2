package com.sankuai.gn.android.intermedia;

/**
 * The styleable attribute sets the verification SDK's UI config reads from a business theme, as
 * aapt lays them out: each set's attribute ids in ascending order (AttributeIds), and each
 * attribute's index in its set.
 */
public final class R$styleable {
    /**
     * Each index constant is a position in its array. The value at that position in the TypedArray
     * from obtainStyledAttributes belongs to that attribute.
     */
    public static final int[] AppCompatTheme = {AttributeIds.colorPrimary};
    public static final int AppCompatTheme_colorPrimary = 0;

    /**
     * aapt orders the ids ascending. Adding an attribute means keeping that order and renumbering
     * every index after it.
     */
    public static final int[] YodaBase = {
            AttributeIds.yodaButtonTextColor, AttributeIds.yodaCommonThemeColor,
            AttributeIds.yodaContainerBackgroundDrawable, AttributeIds.yodaCursorColor,
            AttributeIds.yodaDialogBackgroundDrawable, AttributeIds.yodaDialogSlideErrorBackgroundDrawable,
            AttributeIds.yodaNineDiagramCloseDrawable, AttributeIds.yodaNineDiagramDividerDrawable,
            AttributeIds.yodaNineDiagramTextColor, AttributeIds.yodaSlideDialogTitle,
            AttributeIds.yodaSlideFailedDrawable, AttributeIds.yodaSlideKeyDrawable,
            AttributeIds.yodaSlideProgressDrawable, AttributeIds.yodaSlideSuccessDrawable,
            AttributeIds.yodaSnackBar, AttributeIds.yodaToolbarNavigationIconColor};
    public static final int YodaBase_yodaButtonTextColor = 0;
    public static final int YodaBase_yodaCommonThemeColor = 1;
    public static final int YodaBase_yodaContainerBackgroundDrawable = 2;
    public static final int YodaBase_yodaCursorColor = 3;
    public static final int YodaBase_yodaDialogBackgroundDrawable = 4;
    public static final int YodaBase_yodaDialogSlideErrorBackgroundDrawable = 5;
    public static final int YodaBase_yodaNineDiagramCloseDrawable = 6;
    public static final int YodaBase_yodaNineDiagramDividerDrawable = 7;
    public static final int YodaBase_yodaNineDiagramTextColor = 8;
    public static final int YodaBase_yodaSlideDialogTitle = 9;
    public static final int YodaBase_yodaSlideFailedDrawable = 10;
    public static final int YodaBase_yodaSlideKeyDrawable = 11;
    public static final int YodaBase_yodaSlideProgressDrawable = 12;
    public static final int YodaBase_yodaSlideSuccessDrawable = 13;
    /**
     * yodaSnackBar is the fifteenth id in YodaBase, so its index is 14.
     */
    public static final int YodaBase_yodaSnackBar = 14;
    public static final int YodaBase_yodaToolbarNavigationIconColor = 15;

    public static final int[] YodaUIBusinessConfig = {
            AttributeIds.yoda_background_active_color, AttributeIds.yoda_background_ban_color,
            AttributeIds.yoda_background_normal_color, AttributeIds.yoda_button_background_drawable,
            AttributeIds.yoda_cursor_color, AttributeIds.yoda_frame_color,
            AttributeIds.yoda_status_backArrow_color, AttributeIds.yoda_status_background_color,
            AttributeIds.yoda_status_title_color, AttributeIds.yoda_text_color};
    /**
     * These indices run 0 to 9, matching the ten ids above. A mismatch reads another attribute's
     * value without any error.
     */
    public static final int YodaUIBusinessConfig_yoda_background_active_color = 0;
    public static final int YodaUIBusinessConfig_yoda_background_ban_color = 1;
    public static final int YodaUIBusinessConfig_yoda_background_normal_color = 2;
    public static final int YodaUIBusinessConfig_yoda_button_background_drawable = 3;
    public static final int YodaUIBusinessConfig_yoda_cursor_color = 4;
    public static final int YodaUIBusinessConfig_yoda_frame_color = 5;
    public static final int YodaUIBusinessConfig_yoda_status_backArrow_color = 6;
    public static final int YodaUIBusinessConfig_yoda_status_background_color = 7;
    public static final int YodaUIBusinessConfig_yoda_status_title_color = 8;
    public static final int YodaUIBusinessConfig_yoda_text_color = 9;

    private R$styleable() {
    }
}
