package com.meituan.passport.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.R;
import com.sankuai.gn.android.intermedia.ResourceIds;

/**
 * The passport alert dialog its builder describes: the title, the message and the buttons, each
 * button dismissing the dialog and then telling its listener; an empty title or close listener
 * hides that view, and buttonCount 1 hides the cancel button.
 */
public class AlertDialogFragment extends DialogFragment {
    /**
     * Replaced by build(). A fragment made without it shows the defaults: the default layout, no
     * title, and both buttons.
     */
    public AlertDialogBuilder builder = new AlertDialogBuilder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layoutId of 0 means unset, so the privacy agreement layout is used.
        int layoutId = builder.layoutId != 0 ? builder.layoutId : LayoutRes.passport_fragment_privacy_agreement_dialog;
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView title = view.findViewById(R.id.dialogTitle);
        if (title != null) {
            title.setText(builder.title);
            // The text is set even when empty and the view is then hidden, so a null or empty
            // title takes no space.
            title.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        }
        TextView message = view.findViewById(R.id.dialogMessage);
        if (message != null) {
            message.setText(builder.message);
        }
        bindButton(view.findViewById(R.id.positiveButton), builder.confirmText, builder.confirmListener, true);
        bindButton(view.findViewById(R.id.negativeButton), builder.cancelText, builder.cancelListener, builder.buttonCount > 1);
        // The close view gets no text (null keeps the layout's own) and shows only when a close
        // listener is set.
        bindButton(view.findViewById(ResourceIds.passport_close_tv), null, builder.closeListener, builder.closeListener != null);
    }

    private void bindButton(View button, String text, View.OnClickListener listener, boolean shown) {
        // A layout without this view skips it, so custom layouts may leave buttons out.
        if (button == null) {
            return;
        }
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (text != null && button instanceof TextView) {
            ((TextView) button).setText(text);
        }
        button.setOnClickListener(clicked -> {
            // Dismisses first, then tells the listener; with no listener a click just closes the
            // dialog. The state-loss variant still closes it after the host has saved its state.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onClick(clicked);
            }
        });
    }
}
