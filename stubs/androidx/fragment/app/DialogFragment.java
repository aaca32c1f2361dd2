// Stand-in for AndroidX DialogFragment (not served here): a fragment shown in its own dialog.
// show adds it to the manager, makes the dialog (onCreateDialog, in the style's theme) with the
// fragment's view as its content and shows it; dismiss closes the dialog and removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends H {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    public static final int STYLE_NO_INPUT = 3;

    private int theme;
    private boolean cancelable = true;
    private Dialog dialog;
    private h0 manager;

    /**
     * The style is ignored here, unlike AndroidX, where STYLE_NO_TITLE, NO_FRAME and NO_INPUT
     * change the dialog's window.
     */
    public void setStyle(int style, int theme) {
        this.theme = theme;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), theme);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show(FragmentManager manager, String tag) {
        this.manager = (h0) manager;
        a transaction = new a(this.manager);
        transaction.d(0, this, tag, 1);
        transaction.i(true, true);
    }

    /**
     * Added with no container (show, or a transaction into container 0), the commit (a) makes the
     * dialog once the fragment is made and before its view, as AndroidX does, and shows it with
     * the view as its content once the view is made.
     */
    void makeDialog() {
        dialog = onCreateDialog(null);
        dialog.setCancelable(cancelable);
    }

    void showDialog() {
        if (getView() != null) {
            dialog.setContentView(getView());
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (manager != null) {
            manager.fragments.remove(this);
        }
    }

    public void dismissAllowingStateLoss() {
        dismiss();
    }
}
