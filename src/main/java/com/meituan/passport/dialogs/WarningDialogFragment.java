/*
 * Shows a two-button warning dialog whose texts, size and button colors come from public fields or
 * the arguments bundle. onCreate applies the dialog style and onCreateView inflates the layout.
 * onViewCreated copies any arguments into the fields, then pushes them onto the views and attaches
 * a DialogButtonListener with index 0 to cancel and 1 to continue. The listener reads
 * continueListener and cancelListener only at click time, so callers may set them any time before
 * a tap. show adds a fallback path for when the standard show throws.
 */
package com.meituan.passport.dialogs;

import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.meituan.passport.utils.PassportUtils;
import com.sankuai.gn.android.intermedia.R;

public class WarningDialogFragment extends DialogFragment {

    /**
     * A null listener is allowed; the button then only dismisses the dialog.
     */
    public View.OnClickListener continueListener;
    public View.OnClickListener cancelListener;
    public String message;
    public String continueText;
    public String cancelText;
    public boolean small = false;
    // 1 and 2 swap which of the cancel and continue buttons gets which text color
    public int expectType = 0;

    public WarningDialogFragment() {
        super();
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.PassportDialogFragment);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_warning, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            Bundle args = getArguments();
            // The message is replaced only when the key exists, so a value assigned directly to
            // the field survives a bundle without it.
            if (args.containsKey("message"))
                message = args.getString("message");
            // getString with a default also returns the resource text when the key maps to null,
            // so with a bundle present both texts end up non-null.
            if (args.containsKey("continueButtonText"))
                continueText = args.getString("continueButtonText", getString(R.string.passport_continue));
            else
                continueText = getString(R.string.passport_continue);
            if (args.containsKey("cancelButtonText"))
                cancelText = args.getString("cancelButtonText", getString(R.string.passport_cancel));
            else
                cancelText = getString(R.string.passport_cancel);
            // Unlike the texts, these two are reset to false and 0 whenever a bundle exists, even
            // if the keys are absent.
            small = args.getBoolean("Small", false);
            expectType = args.getInt("Expect", 0);
        }

        if (small) {
            // Small mode: extra padding around the dialog background
            view.findViewById(R.id.passport_warning_bg).setPadding(PassportUtils.dp2px(getContext(), 50), PassportUtils.dp2px(getContext(), 105), PassportUtils.dp2px(getContext(), 50), PassportUtils.dp2px(getContext(), 105));
        }
        TextView messageTextView = view.findViewById(R.id.passport_warning_message);
        messageTextView.setText(message);
        messageTextView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);

        TextView cancel = view.findViewById(R.id.passport_warning_cancel);
        cancel.setText(cancelText);
        // Without an arguments bundle the texts are only what the caller assigned and may be null,
        // so the accessibility label is skipped.
        if (cancelText != null) {
            cancel.setContentDescription(cancelText + getString(R.string.passport_accessibility_button));
        }

        cancel.setOnClickListener(new DialogButtonListener(this, 0));
        TextView sure = view.findViewById(R.id.passport_warning_agree);
        // Type 1 highlights cancel and dims continue, type 2 does the reverse, and any other value
        // keeps the layout's own colors.
        if (expectType == 1) {
            cancel.setTextColor(PassportUtils.getHighlightColor(getActivity(), 1));
            sure.setTextColor(PassportUtils.getNormalColor(getActivity(), 1));
        } else if (expectType == 2) {
            sure.setTextColor(PassportUtils.getHighlightColor(getActivity(), 1));
            cancel.setTextColor(PassportUtils.getNormalColor(getActivity(), 1));
        }
        sure.setText(continueText);
        if (continueText != null) {
            sure.setContentDescription(continueText + getString(R.string.passport_accessibility_button));
        }
        sure.setOnClickListener(new DialogButtonListener(this, 1));
    }

    @Override
    public final void show(final FragmentManager manager, final String tag) {
        // Any exception from the standard show is caught and the fallback below runs with this
        // fragment and tag, so the caller never sees the failure.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            final androidx.fragment.app.a ft = new androidx.fragment.app.a(manager);
            ft.d(0, this, tag, 1);
            ft.i(true, true);
        }
    }
}
