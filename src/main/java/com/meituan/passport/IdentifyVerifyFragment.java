/*
 * Shows a dialog that asks whether an account tied to a masked mobile number belongs to the user,
 * or a register-style prompt for one dialog code. onCreate reads the dialog code from the
 * arguments and chooses the layout. onCreateView styles the toolbar from theme attributes, and
 * onViewCreated copies the arguments into public fields and fills the views. submitIdentify later
 * reads those fields to build a carrier request, so they must be set first. Every service callback
 * and follow-up alert listener is handed this fragment.
 */
package com.meituan.passport;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dianping.logreportswitcher.utils.DistributionInfo;
import com.meituan.dio.utils.LruCache2;
import com.meituan.passport.bindphone.BindPhoneActivity;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.dialogs.AlertDialogBuilder;
import com.meituan.passport.dialogs.DialogHelper;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.IdentityMessage.AbstractDialogMsg;
import com.meituan.passport.pojo.IdentityMessage.PropertyMessage;
import com.meituan.passport.pojo.IdentityMessage.PropertyReason;
import com.meituan.passport.pojo.IdentityMessage.SignUpMessage;
import com.meituan.passport.pojo.request.CarrierRequest;
import com.meituan.passport.pojo.request.TicketLoginParams;
import com.meituan.passport.service.BaseLoginService;
import com.meituan.passport.service.LoginServiceType;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.PassportButton;
import com.sankuai.gn.android.intermedia.AttributeIds;
import com.sankuai.gn.android.intermedia.IntermediaDrawableIds;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.gn.android.intermedia.StyleRes;

import java.util.HashMap;

import rx.subjects.PublishSubject;

/**
 * Public fields hold the state shared between the lifecycle methods, the click listeners and the
 * static request helpers; most are filled only in the non-register branch of onViewCreated.
 */
public class IdentifyVerifyFragment extends DialogFragment {

    public SuccessCallback converter;
    public final PublishSubject subject = PublishSubject.create();
    public String loginType;
    public String userTicket;
    public String mobile;
    /**
     * Read from the same bundle_key_code as dialogCode, but it defaults to 101159 where dialogCode
     * defaults to 0; it is only passed to PassportReporter.setup.
     */
    public int code;
    public String action;
    public String countryCode;
    public String accessToken;
    public String operator;
    public String appId;
    public String extraToken;
    public String avatarUrl;
    public String maskMobile;
    public int selectedResult = -999;
    /**
     * Stays 0 when there are no arguments or the key is missing, which leaves registerUi false and
     * skips every code-specific branch.
     */
    public int dialogCode;
    public ImageView avatarView;
    public TextView nameView;
    public TextView realNameView;
    public TextView registerTimeView;
    public TextView registerTimeTagView;
    public TextView mobileInsertTagView;
    /**
     * Set only in onCreate, and only for dialog code 101285; it picks the layout, whether the
     * toolbar title is styled, which onViewCreated branch binds the views, and which event
     * onResume reports.
     */
    public boolean registerUi;

    public IdentifyVerifyFragment() {
    }

    // Removes the fragment from its activity's fragment manager
    public static void showFragment(IdentifyVerifyFragment identifyVerifyFragment) {
        // A fragment with no activity is left as it is.
        if (identifyVerifyFragment.getActivity() != null) {
            // When the host is a PassportTag or a BindPhoneActivity, the method returns without
            // touching the fragment manager.
            if (identifyVerifyFragment.getActivity() instanceof PassportTag || identifyVerifyFragment.getActivity() instanceof BindPhoneActivity) {
                return;
            }
            FragmentManager fragmentManager = identifyVerifyFragment.getActivity().getSupportFragmentManager();
            androidx.fragment.app.a fragmentTransaction = new androidx.fragment.app.a(fragmentManager);
            fragmentTransaction.l(identifyVerifyFragment);
            fragmentTransaction.i(true, true);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be null; dialogCode then stays 0 and the normal verification layout is
        // used.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.dialogCode = arguments.getInt("bundle_key_code", 0);
            // 101285 switches to the register layout, while 101320 and 101159 only report a status
            // string; any other code reports nothing and keeps the normal layout.
            if (this.dialogCode == 101285) {
                this.registerUi = true;
            } else if (this.dialogCode == 101320) {
                PassportReporter.getInstance().reportStatus("确认二次放号但有混用风险");
            } else if (this.dialogCode == 101159) {
                PassportReporter.getInstance().reportStatus("疑似二次放号");
            }

        }

        // setStyle only takes effect when it runs before the dialog is created, which is why it is
        // called here; style 0 is DialogFragment.STYLE_NORMAL, used with the PassportBase theme.
        this.setStyle(0, StyleRes.PassportBase);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // registerUi was fixed in onCreate, so the layout is already decided when this runs.
        if (this.registerUi) {
            view = inflater.inflate(LayoutRes.passport_fragment_identify_verify_register_ui, container, false);
        } else {
            view = inflater.inflate(LayoutRes.passport_fragment_identify_verify_new, container, false);
        }
        Toolbar toolbar = (Toolbar) view.findViewById(ResourceIds.yoda_fragment_toolbar);
        // The built-in toolbar title is cleared; in the normal layout the visible title is a
        // separate TextView styled below.
        toolbar.setTitle("");
        FragmentActivity activity = this.getActivity();
        LruCache2 resolveActionBar;

        // Read toolbar height, up icon and title style from the theme; fall back to defaults on any failure
        try {
            // The holder's fields carry the toolbar values: head is the height in pixels, elements
            // the up icon, tail the title colour and mask the title text size.
            resolveActionBar = new LruCache2(activity);
            TypedArray typedArray = null;
            try {
                TypedValue typedValue = new TypedValue();
                activity.getTheme().resolveAttribute(AttributeIds.actionBarStyle, typedValue, true);
                int[] attrs = new int[1];
                attrs[0] = AttributeIds.background;
                typedArray = activity.getTheme().obtainStyledAttributes(typedValue.resourceId, attrs);
                typedArray.getDrawable(0);
            } finally {
                // Recycling in finally returns the array even when a read throws; that exception
                // then reaches the outer catch.
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }

            typedArray = null;
            Drawable icon;
            try {
                int[] attrs = new int[1];
                attrs[0] = AttributeIds.homeAsUpIndicator;
                typedArray = activity.getTheme().obtainStyledAttributes(attrs);
                icon = typedArray.getDrawable(0);
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
            // The theme's up indicator replaces the holder's icon only when the theme defines one.
            if (icon != null) {
                resolveActionBar.elements = icon;
            }

            typedArray = null;
            int actionBarSize;
            try {
                int[] attrs = new int[1];
                attrs[0] = AttributeIds.actionBarSize;
                typedArray = activity.getTheme().obtainStyledAttributes(attrs);
                // A missing attribute gives 0 here, which makes the toolbar and icon zero pixels.
                // With a 56dp action bar at density 3.0 the value is 168 pixels, used for the
                // toolbar height and both icon dimensions.
                actionBarSize = typedArray.getDimensionPixelSize(0, 0);
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
            resolveActionBar.head = actionBarSize;

            resolveActionBar.tail = LoginUtils.resolveTitleColor(activity);
            resolveActionBar.mask = LoginUtils.resolveTitleTextSize(activity);
        } catch (Throwable e) {
            resolveActionBar = new LruCache2(activity);
        }

        // The background is forced to white whatever the theme's action bar background is.
        toolbar.setBackground(this.getResources().getDrawable(android.R.color.white));
        toolbar.getLayoutParams().height = resolveActionBar.head;
        TextView titleTxt;
        // The register layout's title view is neither looked up nor styled.
        if (!this.registerUi) {
            titleTxt = (TextView) toolbar.findViewById(ResourceIds.yoda_fragment_toolbar_title);
            titleTxt.setTextColor(resolveActionBar.tail);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the resolved size is applied as raw pixels.
            titleTxt.setTextSize(0, resolveActionBar.mask);
            titleTxt.setText(StringResourceIds.passport_identity_verification_to_check_account_msg);
        }

        ImageButton imageButton = (ImageButton) toolbar.findViewById(ResourceIds.yoda_fragment_toolbar_icon);
        // The icon button is made square, with each side equal to the toolbar height.
        imageButton.getLayoutParams().height = resolveActionBar.head;
        imageButton.getLayoutParams().width = resolveActionBar.head;
        imageButton.setImageDrawable((Drawable) resolveActionBar.elements);
        imageButton.setOnClickListener(new androidx.media3.ui.f(5, this));

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the status string that onCreate may have reported for codes 101320 or 101159.
        PassportReporter.getInstance().reportStatus(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        HashMap customParams;
        // Runs on every resume, so each return to this fragment reports the view again; the
        // register UI sends a module view with login params, the normal UI a page view with
        // page_version 1 and the current scene type.
        if (this.registerUi) {
            LoginUtils.reportModelViewWithMap(this.getActivity(), "b_group_ylo9jh4l_mv", "c_edycunb", PassportReporter.getInstance().buildLoginParams(this.loginType));
        } else {
            customParams = new HashMap();
            customParams.put("page_version", 1);
            customParams.put("scene_type", PassportReporter.getInstance().sceneType);
            HashMap pageParams = new HashMap();
            pageParams.put("custom", customParams);
            LoginUtils.reportPageView(this, "c_group_clin2kzw", pageParams);
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // actionListener is a field initializer, so it already exists when this runs.
        FragmentClickListener clickAction = this.actionListener;
        if (this.registerUi) {
            TextView variable = (TextView) view.findViewById(ResourceIds.register_ui_tips);
            PassportButton registerNextBtn = (PassportButton) view.findViewById(ResourceIds.register_ui_btn);
            Bundle arguments = this.getArguments();
            // In the register branch only loginType and userTicket are taken from the arguments,
            // with the defaults "account" and an empty ticket.
            this.loginType = arguments.getString("bundle_key_login_type", "account");
            this.userTicket = arguments.getString("bundle_key_user_ticket", "");
            variable.setText(arguments.getString("secondaryRegisterMessage", ""));
            registerNextBtn.setClickAction(clickAction);
            // Both branches end by calling DialogHelper.showDialog with this fragment's manager.
            DialogHelper.showDialog(this.getFragmentManager());
        } else {
            Bundle arguments = this.getArguments();
            // Without arguments the views stay unbound and the fields stay null.
            if (arguments == null) {
                return;
            }

            this.avatarView = (ImageView) view.findViewById(ResourceIds.identify_verify_image);
            this.nameView = (TextView) view.findViewById(ResourceIds.identify_verify_name);
            this.realNameView = (TextView) view.findViewById(ResourceIds.identify_real_name);
            Button identifyFirstButton = (Button) view.findViewById(ResourceIds.identify_first_button);
            Button identifySecondBtn = (Button) view.findViewById(ResourceIds.identify_second_button);
            this.registerTimeView = (TextView) view.findViewById(ResourceIds.identify_verify_register_time);
            this.registerTimeTagView = (TextView) view.findViewById(ResourceIds.identify_verify_register_time_tag);
            this.mobileInsertTagView = (TextView) view.findViewById(ResourceIds.mobile_insert_tag);
            // For 101320 the labels are swapped so the first button reads "not me" and the second
            // "is me"; visibility 4 (INVISIBLE) hides the subtitle but keeps its space.
            if (this.dialogCode == 101320) {
                identifyFirstButton.setText(StringResourceIds.passport_identity_verification_not_me);
                identifySecondBtn.setText(StringResourceIds.passport_identity_verification_is_me);
                TextView resell = (TextView) view.findViewById(ResourceIds.passport_mobile_resale_subtitle);
                resell.setVisibility(4);
            }

            // Both buttons share one click listener; when they are PassportButtons the action
            // listener is attached as well, a few lines below.
            identifyFirstButton.setOnClickListener(this.clickListener);
            identifySecondBtn.setOnClickListener(this.clickListener);
            this.mobile = arguments.getString("mobile", "");
            this.userTicket = arguments.getString("bundle_key_user_ticket", "");
            this.countryCode = arguments.getString("bundle_key_country_code", "86");
            this.loginType = arguments.getString("bundle_key_login_type", "account");
            this.accessToken = arguments.getString("bundle_key_accessToken", "");
            this.extraToken = arguments.getString("bundle_key_extra_token", "");
            this.operator = arguments.getString("bundle_key_operator", "");
            this.appId = arguments.getString("bundle_key_appid_param", "");
            // An absent code falls back to 101159, so PassportReporter.setup always gets a code.
            this.code = arguments.getInt("bundle_key_code", 101159);
            this.action = arguments.getString("bundle_key_action", "-999");
            arguments.getString("bundle_key_username", "");
            this.avatarUrl = arguments.getString("bundle_key_avatar", "");
            this.maskMobile = arguments.getString("bundle_key_mask_mobile", "");
            if (identifyFirstButton instanceof PassportButton && identifySecondBtn instanceof PassportButton) {
                ((PassportButton) identifyFirstButton).setClickAction(clickAction);
                ((PassportButton) identifySecondBtn).setClickAction(clickAction);
            }

            boolean isSystemUsername = arguments.getBoolean("bundle_key_is_system_username", false);
            String username = arguments.getString("bundle_key_username", "");
            String realname = arguments.getString("bundle_key_real_name", "");
            String regtime = arguments.getString("bundle_key_reg_time", "");
            String exceptionMsg;
            String nicknameVariable;
            SpannableString spannableMsg;
            int startLength;
            // The nickname row shows only for a non-system, non-empty username; visibility 0 is
            // VISIBLE and 8 is GONE.
            if (!isSystemUsername && !TextUtils.isEmpty(username)) {
                this.nameView.setVisibility(0);
                exceptionMsg = this.getActivity().getString(StringResourceIds.passport_identity_verification_nickname);
                int START_NUMBER_NICKNAME = 3;
                nicknameVariable = androidx.compose.foundation.text.selection.y.g(exceptionMsg, username);
                spannableMsg = new SpannableString(nicknameVariable);
                startLength = nicknameVariable.length();
                // Bold (style 1) runs from offset 3 to the end with SPAN_EXCLUSIVE_EXCLUSIVE (33);
                // the formatted text must be at least 3 characters long, or setSpan throws.
                spannableMsg.setSpan(new StyleSpan(1), START_NUMBER_NICKNAME, startLength, 33);
                this.nameView.setText(spannableMsg);
            } else {
                this.nameView.setVisibility(8);
            }

            if (!TextUtils.isEmpty(realname)) {
                this.realNameView.setVisibility(0);
                String realNameMsg = this.getActivity().getString(StringResourceIds.passport_identity_verification_realname);
                // The real-name prefix is five characters long, so bolding starts at offset 5.
                int START_NUMBER_NICKNAME = 5;
                String formatRealNameMsg = androidx.compose.foundation.text.selection.y.g(realNameMsg, realname);
                SpannableString spannable = new SpannableString(formatRealNameMsg);
                startLength = formatRealNameMsg.length();
                spannable.setSpan(new StyleSpan(1), START_NUMBER_NICKNAME, startLength, 33);
                this.realNameView.setText(spannable);
            } else {
                this.realNameView.setVisibility(8);
            }

            // The registration-time tag and its value are shown or hidden together.
            if (!TextUtils.isEmpty(regtime)) {
                this.registerTimeTagView.setVisibility(0);
                this.registerTimeView.setVisibility(0);
                this.registerTimeView.setText(regtime);
            } else {
                this.registerTimeTagView.setVisibility(8);
                this.registerTimeView.setVisibility(8);
            }

            int START_NUMBER_NICKNAME;
            // Code 101320 prefers the server message from the arguments and falls back to the v2
            // template. The span start is the first index of the masked mobile, or -1 when absent.
            // Other codes use the older template and a fixed start of 3.
            if (this.dialogCode == 101320) {
                exceptionMsg = arguments.getString("bundle_key_exception_msg", "");
                if (TextUtils.isEmpty(exceptionMsg)) {
                    exceptionMsg = String.format(PassportUtils.getString(StringResourceIds.passport_identity_verification_question_content_v2), this.maskMobile);
                }

                START_NUMBER_NICKNAME = exceptionMsg.indexOf(this.maskMobile);
            } else {
                START_NUMBER_NICKNAME = 3;
                exceptionMsg = String.format(PassportUtils.getString(StringResourceIds.passport_identity_verification_question_content, this.getContext()), this.maskMobile);
            }

            spannableMsg = new SpannableString(exceptionMsg);
            // Styling is skipped unless the mask is found and ends strictly before the text's end.
            // With a 20-character message and an 11-character mask at index 3 the span is 3 to 14
            // and applies; at index 9 it would end at 20 and be skipped.
            if (!TextUtils.isEmpty(exceptionMsg) && START_NUMBER_NICKNAME >= 0 && START_NUMBER_NICKNAME + TextUtils.getTrimmedLength(this.maskMobile) < exceptionMsg.length()) {
                float textSize = 16.0F;
                Context context = this.getContext();
                if (context != null) {
                    // Unit 2 is COMPLEX_UNIT_SP, so 16sp at a scaled density of 3.0 gives 48
                    // pixels; without a context the raw 16 is used as pixels.
                    textSize = TypedValue.applyDimension(2, textSize, context.getResources().getDisplayMetrics());
                }

                // Size and bold share the same range, with SPAN_INCLUSIVE_EXCLUSIVE (17) flags.
                spannableMsg.setSpan(new AbsoluteSizeSpan((int) textSize), START_NUMBER_NICKNAME, START_NUMBER_NICKNAME + TextUtils.getTrimmedLength(this.maskMobile), 17);
                spannableMsg.setSpan(new StyleSpan(1), START_NUMBER_NICKNAME, START_NUMBER_NICKNAME + TextUtils.getTrimmedLength(this.maskMobile), 17);
            }

            this.mobileInsertTagView.setText(spannableMsg);
            // Needs code, loginType and action already copied from the arguments above.
            PassportReporter.getInstance().setup(this.code, this.getActivity(), this.loginType, this.action);
            // Whatever the URL is, only the default app icon is shown.
            if (!TextUtils.isEmpty(this.avatarUrl)) {
                PluginManager.getInstance().getClass();
                this.avatarView.setImageResource(IntermediaDrawableIds.passport_default_app_icon);
            }

            DialogHelper.showDialog(this.getFragmentManager());
        }
    }

    /**
     * Builds a ticket login request from the given ticket, not from the fragment's fields; success
     * goes to a LoginSuccessHandler and errors to an ExchangeableUserManager, both bound to the
     * fragment.
     */
    public static void requestIdentifyVerify(IdentifyVerifyFragment fragment, String ticket) {
        BaseLoginService service = com.sankuai.meituan.skyeye.library.core.ServiceFactory.createService(LoginServiceType.TYPE_IDENTIFY_VERIFICATION);
        TicketLoginParams request = new TicketLoginParams(ClickActionHolder.fromValue(ticket));
        service.setRequest(request);
        service.setFragment(fragment);
        service.successCallback = new LoginSuccessHandler(fragment);
        service.errorCallback = new ExchangeableUserManager(fragment);
        service.execute();
    }

    /**
     * Copies nine fields into a carrier request, so onViewCreated must have filled them. In the
     * register layout only loginType and userTicket are set and the others stay null.
     */
    public static void submitIdentify(IdentifyVerifyFragment fragment) {
        BaseLoginService service = com.sankuai.meituan.skyeye.library.core.ServiceFactory.createService(LoginServiceType.TYPE_IDENTIFY_VERIFICATION_SERVICE);
        CarrierRequest request = new CarrierRequest();
        request.userTicket = ClickActionHolder.fromValue(fragment.userTicket);
        request.mobile = ClickActionHolder.fromValue(fragment.mobile);
        request.countryCode = ClickActionHolder.fromValue(fragment.countryCode);
        request.loginType = ClickActionHolder.fromValue(fragment.loginType);
        request.accessToken = ClickActionHolder.fromValue(fragment.accessToken);
        request.extraToken = ClickActionHolder.fromValue(fragment.extraToken);
        request.operator = ClickActionHolder.fromValue(fragment.operator);
        request.appId = ClickActionHolder.fromValue(fragment.appId);
        request.action = ClickActionHolder.fromValue(fragment.action);
        service.setRequest(request);
        service.setFragment(fragment);
        // The fragment is passed twice, in both constructor slots.
        service.successCallback = new LoginSuccessCallback(fragment, fragment);
        // The handler's owner is assigned after construction, before the handler is attached to
        // the service.
        IdentifyVerifyErrorHandler errorHandler = new IdentifyVerifyErrorHandler();
        errorHandler.owner = fragment;
        service.errorCallback = errorHandler;
        service.execute();
        // The "yes" choice is reported right after the request starts, without waiting for its
        // result.
        PassportReporter.getInstance().reportChoice("是", fragment.loginType);
    }

    /**
     * Field initializers run when the fragment is constructed, so both listeners hold this
     * fragment with argument 2 before any lifecycle call.
     */
    public final MultiClickListener clickListener = new MultiClickListener(this, 2);
    public final FragmentClickListener actionListener = new FragmentClickListener(this, 2);

    /**
     * A null message shows nothing. Each of the three known message types supplies its own title,
     * message, button text and fragment tag; any other subtype shows empty texts under an empty
     * tag.
     */
    public final void showMessageDialog(AbstractDialogMsg dialogMsg, int requestCode) {
        if (dialogMsg == null) {
        } else {
            String dialogTitle = "";
            String dialogMessage = "";
            String confirmBtnText = "";
            String cancelBtnText = "";
            // Every message type shares the same layout id.
            int dialogId = LayoutRes.passport_fragment_privacy_agreement_dialog;
            AlertDialogBuilder dialogBuilder = AlertDialogBuilder.newBuilder();
            dialogBuilder.layoutId = dialogId;
            dialogBuilder.themeId = 3;
            if (dialogMsg instanceof PropertyMessage) {
                confirmBtnText = PassportUtils.getString(StringResourceIds.passport_identity_verification_property_message_confirm_btn, this.getActivity());
                dialogTitle = PassportUtils.getString(StringResourceIds.passport_identity_verification_property_message_title, this.getActivity());
                dialogMessage = ((PropertyMessage) dialogMsg).propertyMessage;
                // Despite its name, this variable becomes the tag passed to show(), not a button
                // label.
                cancelBtnText = "passportPropertyReasonDialog";
            } else if (dialogMsg instanceof PropertyReason) {
                confirmBtnText = PassportUtils.getString(StringResourceIds.passport_identity_verification_property_reason_known, this.getActivity());
                dialogTitle = PassportUtils.getString(StringResourceIds.passport_identity_verification_property_reason_title, this.getActivity());
                dialogMessage = ((PropertyReason) dialogMsg).propertyReason;
                cancelBtnText = "passportPropertyMessageDialog";
            } else if (dialogMsg instanceof SignUpMessage) {
                confirmBtnText = PassportUtils.getString(StringResourceIds.passport_identity_verification_sign_up_confirm_btn, this.getActivity());
                dialogTitle = PassportUtils.getString(StringResourceIds.passport_identity_verification_sign_up_title, this.getActivity());
                dialogMessage = ((SignUpMessage) dialogMsg).signUpMessage;
                cancelBtnText = "passportSignUpMessageDialog";
            }

            dialogBuilder.message = dialogMessage;
            dialogBuilder.confirmText = confirmBtnText;
            dialogBuilder.title = dialogTitle;
            // The confirm listener gets 1 and the close and cancel listeners get 0; all three
            // carry the message and request code, so the handler can tell which dialog and request
            // answered.
            dialogBuilder.confirmListener = new DialogClickListener(this, dialogMsg, requestCode, 1);
            dialogBuilder.closeListener = new DialogClickListener(this, dialogMsg, requestCode, 0);
            dialogBuilder.cancelListener = new DialogClickListener(this, dialogMsg, requestCode, 0);
            // Uses the activity's fragment manager, so the fragment must be attached when this is
            // called.
            dialogBuilder.build().show(this.getActivity().getSupportFragmentManager(), cancelBtnText);
        }
    }

    /**
     * Reports the "no" choice, formats the sign-up text with the masked mobile, and shows it with
     * request code -999.
     */
    public static void showSignUpPrompt(IdentifyVerifyFragment identifyVerifyFragment) {
        PassportReporter.getInstance().reportChoice("否", identifyVerifyFragment.loginType);
        Context context = identifyVerifyFragment.getContext();
        String message = String.format(PassportUtils.getString(StringResourceIds.passport_identity_verification_sign_up_content, context), identifyVerifyFragment.maskMobile);
        SignUpMessage dialogMsg = new SignUpMessage(message);
        identifyVerifyFragment.showMessageDialog(dialogMsg, -999);
    }
}
