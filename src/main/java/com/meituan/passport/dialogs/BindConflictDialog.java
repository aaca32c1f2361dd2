/*
 * Builds a dialog whose content is an OptionListView showing the "message" argument and three
 * options. Each option gets a BindOptionClickListener holding this fragment and a distinct code.
 * The title comes from a string resource, and resultSubject is a per-instance PublishSubject
 * exposed for callers.
 */
package com.meituan.passport.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.meituan.passport.view.OptionListView;
import com.sankuai.gn.android.intermedia.R;

import rx.subjects.PublishSubject;

public class BindConflictDialog extends DialogFragment {

    /**
     * Created anew in each constructor call, so subscribers must attach to the same instance that
     * is shown.
     */
    public final PublishSubject resultSubject;

    public BindConflictDialog() {
        super();
        resultSubject = PublishSubject.create();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(R.string.passport_bind_already_binded_by_others);
        OptionListView view = new OptionListView(getContext());
        // With no arguments bundle this falls back to an empty string, but a bundle without the
        // "message" key passes null.
        view.setMessage(getArguments() == null ? "" : getArguments().getString("message"));
        // Codes are 2, 1 and 0 in the order the options are added, each paired with this fragment.
        view.addOption(R.string.passport_bind_already_registered, new BindOptionClickListener(this, 2));
        view.addOption(R.string.passport_bind_never_register, new BindOptionClickListener(this, 1));
        view.addOption(R.string.passport_bind_another_phone, new BindOptionClickListener(this, 0));
        builder.setView(view);
        return builder.create();
    }
}
