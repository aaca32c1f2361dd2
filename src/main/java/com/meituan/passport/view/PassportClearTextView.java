/*
 * An image view that acts as a clear button for an EditText passed to setControlerView, which
 * attaches a text watcher, a focus listener and a click listener and then syncs visibility.
 */
package com.meituan.passport.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.c0;

import com.meituan.passport.bindphone.PassportTextWatcher;
import com.sankuai.gn.android.intermedia.StringResourceIds;

public final class PassportClearTextView extends AppCompatImageView {
    public String clearTextContent;
    public EditText editText;
    public final PassportTextWatcher textWatcher;

    public PassportClearTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.textWatcher = new PassportTextWatcher(2, this);
        Context viewContext = getContext();
        // Starts hidden (8 is View.GONE) with an accessibility label; both steps are skipped if
        // the context is null.
        if (viewContext != null) {
            setVisibility(8);
            setContentDescription(viewContext.getString(StringResourceIds.passport_accessibility_clear_textview));
        }
    }

    public final void updateClearVisibility(Editable editable, boolean focused) {
        // Visible (0 is View.VISIBLE) only when the field has text and has focus; null or empty
        // text hides it, and so does losing focus.
        if (TextUtils.isEmpty(editable) || !focused) {
            setVisibility(8);
        } else {
            setVisibility(0);
        }
    }

    public void setClearTextBtnContent(String str) {
        this.clearTextContent = str;
    }

    public void setControlerView(EditText editText) {
        this.editText = editText;
        this.editText.addTextChangedListener(this.textWatcher);
        this.editText.setOnFocusChangeListener(new FocusChangeListener(this));
        // The listeners react only to later changes, so the current text and focus are applied
        // once here.
        updateClearVisibility(this.editText.getText(), this.editText.hasFocus());
        setOnClickListener(new c0(16, this));
    }
}
