package utils.passport

import android.app.Dialog
import android.widget.CompoundButton
import androidx.fragment.app.Fragment

/**
 * The app's phone login page, which PassportLoginActivity shows: its login action
 * (LoginClickAction) reads the page's activity and context, its click listeners the operator terms
 * dialog and checkbox.
 */
class PhoneLoginFragment : Fragment() {
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var operatorCheckBox: CompoundButton? = null
}
