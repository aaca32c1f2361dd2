package com.meituan.passport.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The password input of the recommend login page: one hidden-text field, inputEditText. */
public class RecommendInputView extends LinearLayout {
    public final PassportEditText inputEditText;

    public RecommendInputView(Context context) {
        this(context, null);
    }

    public RecommendInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputEditText = new PassportEditText(context);
        // The password variation hides the typed characters. It only takes effect together with
        // TYPE_CLASS_TEXT, so both flags are needed.
        inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addView(inputEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
