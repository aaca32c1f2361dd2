package com.meituan.passport.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog the SMS code page's login action opens (LoginActionListener 2) over the page. The
 * first commit tells nothing of its content, so it shows none of its own.
 */
public class LoginDialogFragment extends DialogFragment {
}
