/*
 * Declares style ids as public static non-final ints, read at run time and open to reassignment by
 * any code. Every capitalized name comes before the lowercase ones, and values mostly rise down
 * the list in runs separated by gaps. The one place where source order and value order part is the
 * YodaAlertDialog group.
 */
package com.sankuai.gn.android.intermedia;

public abstract class StyleRes {
	/**
	 * The list opens with a run of three, 0x7f1200a6 to 0x7f1200a8, then skips 38 ids to
	 * LoginTheme at 0x7f1200cf.
	 */
	public static int CustomDialogTheme                 = 0x7f1200a6;
	public static int DebugDesc                         = 0x7f1200a7;
	public static int DebugTitle                        = 0x7f1200a8;
	/**
	 * LoginTheme through PermissionTransparentActivity form 24 consecutive ids, 0x7f1200cf to
	 * 0x7f1200e6, so a name inserted inside this run has no free value between its neighbours.
	 */
	public static int LoginTheme                        = 0x7f1200cf;
	public static int OperatorLoginDialogTheme          = 0x7f1200d0;
	public static int PassportAccountMerge              = 0x7f1200d1;
	public static int PassportActionBar                 = 0x7f1200d2;
	public static int PassportAgreeStyleNewElder        = 0x7f1200d3;
	public static int PassportBackButtonStyleNewElder   = 0x7f1200d4;
	public static int PassportBase                      = 0x7f1200d5;
	public static int PassportBase_PassportAlertDialog  = 0x7f1200d6;
	public static int PassportBase_WebDialog            = 0x7f1200d7;
	public static int PassportBindMobileButtonStyleNew  = 0x7f1200d8;
	public static int PassportButtonStyleNew            = 0x7f1200d9;
	public static int PassportButtonStyleNewElder       = 0x7f1200da;
	public static int PassportButtonStyleRecommend      = 0x7f1200db;
	public static int PassportDialogButton              = 0x7f1200dc;
	public static int PassportDialogFragment            = 0x7f1200dd;
	public static int PassportDialogTitle               = 0x7f1200de;
	public static int PassportSecondaryButtonStyle      = 0x7f1200df;
	public static int PassportTextAppearance_ActionBar_Menu = 0x7f1200e0;
	public static int PassportTextAppearance_ActionBar_Title = 0x7f1200e1;
	public static int PassportTextAppearance_Dialog_Title = 0x7f1200e2;
	public static int PassportTheme                     = 0x7f1200e3;
	public static int PassportYodaStyle                 = 0x7f1200e4;
	public static int PassportYodaStyleV1               = 0x7f1200e5;
	public static int PermissionTransparentActivity     = 0x7f1200e6;
	/**
	 * PrivacyModeTheme stands alone at 0x7f1200f1, ten ids past the end of the previous run.
	 */
	public static int PrivacyModeTheme                  = 0x7f1200f1;
	/**
	 * The table item styles take 0x7f120103 to 0x7f120107 in one unbroken run.
	 */
	public static int SingleLineTableItem               = 0x7f120103;
	public static int SingleLineTableItemWithLeftPadding = 0x7f120104;
	public static int SingleLineTableItemWithPadding    = 0x7f120105;
	public static int TableItem                         = 0x7f120106;
	public static int TableItemWithPadding              = 0x7f120107;
	/**
	 * Values jump from 0x7f120107 to 0x7f120164 here, and TitleBarTitleView plus the two
	 * ToastCompat entries then run to 0x7f120166.
	 */
	public static int TitleBarTitleView                 = 0x7f120164;
	public static int ToastCompat                       = 0x7f120165;
	public static int ToastCompat_Animation             = 0x7f120166;
	/**
	 * Widget_Snackbar at 0x7f1201b2 is followed by YodaAlertDialog at 0x7f1201b4, so no field here
	 * takes 0x7f1201b3.
	 */
	public static int Widget_Snackbar                   = 0x7f1201b2;
	public static int YodaAlertDialog                   = 0x7f1201b4;
	/**
	 * The two Style entries (0x7f1201b8, 0x7f1201b9) are listed before the underscore entries
	 * (0x7f1201b5 to 0x7f1201b7), although by value the underscore entries come first, so the list
	 * cannot be assumed sorted by value.
	 */
	public static int YodaAlertDialogStyle              = 0x7f1201b8;
	public static int YodaAlertDialogStyle_IOSLoading   = 0x7f1201b9;
	public static int YodaAlertDialog_Button            = 0x7f1201b5;
	public static int YodaAlertDialog_Content           = 0x7f1201b6;
	public static int YodaAlertDialog_Title             = 0x7f1201b7;
	/**
	 * From YodaAlertDialog to the last field the ids form one run of 41, 0x7f1201b4 to 0x7f1201dc,
	 * counting the out-of-order lines above.
	 */
	public static int YodaBase                          = 0x7f1201ba;
	public static int YodaBase_ButtonLink               = 0x7f1201bb;
	public static int YodaBase_ClearView                = 0x7f1201bc;
	public static int YodaBase_CommonButton             = 0x7f1201bd;
	public static int YodaBase_CommonTextView           = 0x7f1201be;
	public static int YodaBase_CuttingLine              = 0x7f1201bf;
	public static int YodaBase_EditText                 = 0x7f1201c0;
	public static int YodaBase_SendButton               = 0x7f1201c1;
	public static int YodaBase_TextInputView            = 0x7f1201c2;
	public static int YodaBase_TextView14               = 0x7f1201c3;
	public static int YodaBase_TextView17               = 0x7f1201c4;
	public static int YodaBase_VerifyButton             = 0x7f1201c5;
	public static int YodaThemeBase                     = 0x7f1201c6;
	public static int YodaThemeTransparent              = 0x7f1201c7;
	public static int YodaToolbar                       = 0x7f1201c8;
	public static int YodaToolbar_Title                 = 0x7f1201c9;
	public static int YodaUIBusinessConfig              = 0x7f1201ca;
	public static int ZeusTitleBar                      = 0x7f1201cb;
	/**
	 * Lowercase names follow every capitalized one and continue the same run without a break:
	 * ZeusTitleBar ends at 0x7f1201cb and commonutil_giftcardDialog takes 0x7f1201cc.
	 */
	public static int commonutil_giftcardDialog         = 0x7f1201cc;
	public static int commonutil_progress_bar_style_small = 0x7f1201cd;
	public static int commonutil_text_black             = 0x7f1201ce;
	public static int commonutil_text_black_large       = 0x7f1201cf;
	public static int content_page_small_text           = 0x7f1201d0;
	public static int dialog                            = 0x7f1201d1;
	public static int elder_passport_editText           = 0x7f1201d2;
	public static int notAnimation                      = 0x7f1201d3;
	public static int passportCommonLoginCheckboxStyle  = 0x7f1201d4;
	public static int passportElderCheckboxStyle        = 0x7f1201d5;
	/**
	 * passportOneKeyLoginButton at 0x7f1201d6 precedes passport_bindmobile_editText at 0x7f1201d7,
	 * matching character-code order, where a capital letter sorts before an underscore.
	 */
	public static int passportOneKeyLoginButton         = 0x7f1201d6;
	public static int passport_bindmobile_editText      = 0x7f1201d7;
	public static int passport_editText                 = 0x7f1201d8;
	public static int passport_editText_v2              = 0x7f1201d9;
	public static int passport_loginRaidioButton        = 0x7f1201da;
	public static int passport_progressbar              = 0x7f1201db;
	/**
	 * This holds the largest style id in the class, 0x7f1201dc, closing the run.
	 */
	public static int passport_upload_portrait_dialog   = 0x7f1201dc;
}
