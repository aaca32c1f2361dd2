package utils.passport

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The app's phone login page, which PassportLoginActivity shows: its login action
 * (LoginClickAction) reads the page's activity and context; its agreement gate
 * (AgreementTouchListener) shows the terms dialog, whose buttons (ActionClickListener) tick or
 * untick the terms checkbox.
 */
class PhoneLoginFragment : Fragment() {
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var operatorCheckBox: CompoundButton? = null

    /**
     * Without a context the density falls back to 1, so 8dp gives 8f.
     */
    fun dpToPx(dp: Float): Float = dp * (context?.resources?.displayMetrics?.density ?: 1f)

    /** The prefix, then the two agreements as links (AgreementSpan 0: service, 1: privacy). */
    fun setAgreementText(textView: TextView, prefix: String) {
        val text = SpannableStringBuilder(prefix)
        appendLink(text, "《服务协议》", AgreementSpan(this, 0))
        text.append("和")
        appendLink(text, "《隐私政策》", AgreementSpan(this, 1))
        textView.text = text
        // Without a LinkMovementMethod the TextView does not route taps to clickable spans, so the
        // links would not react.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun appendLink(text: SpannableStringBuilder, label: String, span: AgreementSpan) {
        // start is taken before the append, so each link covers just its label and the prefix and
        // 和 stay plain.
        val start = text.length
        text.append(label)
        // With EXCLUSIVE_EXCLUSIVE, text appended at either edge later, such as 和, does not join
        // the link.
        text.setSpan(span, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        /** Opens an agreement page in the browser. */
        @JvmStatic
        fun openCustomTab(fragment: PhoneLoginFragment, url: String) {
            // Does nothing without a context; with no app for the view intent, startActivity
            // throws ActivityNotFoundException.
            fragment.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
