package com.meituan.passport.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog the outer SMS login page's provider action opens (OuterClickListener 0) over the
 * page. The first commit tells nothing of its content, so it shows none of its own.
 */
public class ConfirmDialog extends DialogFragment {
}
