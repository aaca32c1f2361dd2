/*
 * Shows the permission groups named in the "permission_groups" argument as a vertical list of
 * rows. Each row gets the icon, title and body that PermissionRegistry.groupInfos holds for its
 * group. onCreateDialog builds that list and puts it in a dialog anchored to the top of the
 * screen, with no dimming and a transparent background, and onStart then widens the window to full
 * width. onDetach clears the registry's request state whenever the shared set g.d_3 holds a
 * non-null listener; the registry's static initializer adds one.
 */
package com.sankuai.common.utils.permissionner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.gn.android.intermedia.ResourceIds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class PermissionDialogFragment extends DialogFragment {
    public PermissionDialogFragment() {
    }

    public PermissionDialogFragment(int i) {
    }

    @Override // android.app.DialogFragment
    public final void onActivityCreated(Bundle bundle) {
        // Cleared before the superclass call because DialogFragment.onActivityCreated returns
        // early, without attaching or restoring a dialog, when showsDialog is false.
        setShowsDialog(false);
        super.onActivityCreated(bundle);
    }

    @Override // android.app.Fragment
    public final void onDetach() {
        HashSet hashSet = coil3.network.g.d_3;
        // A null or empty set leaves the registry fields as they are. Every non-null listener
        // triggers the same reset, so a single registered one is enough to clear cachedClient,
        // activeConnection and requesting.
        if (hashSet != null) {
            for (PermissionStateListener permissionStateListener : (HashSet<PermissionStateListener>) hashSet) {
                if (permissionStateListener != null) {
                    PermissionRegistry.cachedClient = null;
                    PermissionRegistry.activeConnection = null;
                    PermissionRegistry.requesting = false;
                }
            }
        }
        super.onDetach();
    }

    @Override // android.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        super.onCreateDialog(bundle);
        // Entries are used as keys of PermissionRegistry.groupInfos, for example
        // "android.permission-group.CAMERA".
        ArrayList stringArrayList = getArguments() != null ? getArguments().getStringArrayList("permission_groups") : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 5);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        Context context = getContext();
        LinearLayout linearLayout = new LinearLayout(context);
        // 1 is LinearLayout.VERTICAL, so rows stack in the order the argument list gives them.
        linearLayout.setOrientation(1);
        Iterator it = stringArrayList.iterator();
        while (it.hasNext()) {
            String group = (String) it.next();
            PermissionGroupInfo permissionGroupInfo = (PermissionGroupInfo) PermissionRegistry.groupInfos.get(group);
            PermissionGroupInfo fallbackInfo = (PermissionGroupInfo) PermissionRegistry.groupInfos.get(group);
            // Inflated with attachToRoot false, so the row joins the list only through the addView
            // call at the end of the block, after the group's info has been found.
            View inflate = layoutInflater.inflate(PermissionRegistry.itemLayoutId, linearLayout, false);
            // A name with no entry in groupInfos produces no row. Below API 29 the activity group
            // is never registered, so asking for it adds nothing.
            if (permissionGroupInfo != null && inflate != null) {
                ImageView imageView = (ImageView) inflate.findViewById(ResourceIds.permissionner_item_icon);
                if (imageView != null) {
                    Integer iconId = permissionGroupInfo.icon;
                    Drawable drawable = null;
                    // The activity group is registered with a null icon, so it reaches this branch
                    // and no drawable is found; its image view keeps what the layout sets.
                    if (iconId == null) {
                        iconId = fallbackInfo != null ? fallbackInfo.icon : null;
                    }
                    if (iconId != null) {
                        // A missing drawable is only logged, and the layout's own image stays. The
                        // title and body below treat missing strings the same way, and the row is
                        // still added.
                        try {
                            drawable = context.getResources().getDrawable(iconId.intValue());
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
                TextView textView = (TextView) inflate.findViewById(ResourceIds.permissionner_item_title);
                if (textView != null) {
                    String string = null;
                    try {
                        string = context.getString(permissionGroupInfo.title.intValue());
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                    if (string != null) {
                        textView.setText(string);
                    }
                }
                TextView textView2 = (TextView) inflate.findViewById(ResourceIds.permissionner_item_body);
                if (textView2 != null) {
                    String string2 = null;
                    try {
                        string2 = context.getString(permissionGroupInfo.body.intValue());
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                    if (string2 != null) {
                        textView2.setText(string2);
                    }
                }
                linearLayout.addView(inflate);
            }
        }
        builder.setView(linearLayout);
        Dialog create = builder.create();
        Window window = create.getWindow();
        if (window != null) {
            // 48 is Gravity.TOP, so the dialog sits at the top of the screen. The window does not
            // dim what is behind it and paints no background of its own.
            window.setGravity(48);
            window.setDimAmount(0.0f);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return create;
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            android.view.WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // -1 is MATCH_PARENT, which stretches the window to the screen width. The null checks
            // cover a fragment that has no dialog or window.
            attributes.width = -1;
            dialog.getWindow().setAttributes(attributes);
        }
    }
}
