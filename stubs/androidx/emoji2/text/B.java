// Stand-in for emoji2's SpannableBuilder under its short name (emoji2 is not served): the text the
// emoji spans are set on.
package androidx.emoji2.text;

import android.text.SpannableStringBuilder;

public final class B extends SpannableStringBuilder {
    public B(CharSequence text) {
        super(text);
    }
}
