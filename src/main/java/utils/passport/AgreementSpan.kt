/*
 * Clickable span for agreement text. Kinds 0 and 1 are built with the login fragment, open the
 * service or privacy protocol page through openCustomTab and draw without an underline. Kind 2 is
 * built from an m, forwards the click to whatever its a() returns and keeps the default look.
 */
package utils.passport

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.ui.text.m

class AgreementSpan : ClickableSpan {
    // 0：服务协议，1：隐私协议，2：链接注解
    val kind: Int
    val target: Any

    constructor(fragment: PhoneLoginFragment, i: Int) : super() {
        kind = i
        target = fragment
    }

    constructor(annotation: m) : super() {
        kind = 2
        target = annotation
    }

    override fun onClick(widget: View) {
        when (kind) {
            0 -> PhoneLoginFragment.openCustomTab(target as PhoneLoginFragment, "https://online.example/protocol/service")
            1 -> PhoneLoginFragment.openCustomTab(target as PhoneLoginFragment, "https://online.example/protocol/privacy")
            else -> (target as m).a()?.onClick(target as m)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                // The superclass applies link colour and underline, so the underline is cleared
                // after it.
                super.updateDrawState(ds)
                ds.setUnderlineText(false)
            }
            1 -> {
                super.updateDrawState(ds)
                ds.setUnderlineText(false)
            }
            else -> super.updateDrawState(ds)
        }
    }
}
